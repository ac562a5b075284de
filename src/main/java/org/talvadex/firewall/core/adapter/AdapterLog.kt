/*
 * Shows rows of the log table in a ListView and builds those rows from a database cursor. A caller
 * hands a whole list to set, which replaces the held list and asks the view to redraw. getView
 * then binds the row at a position into a recycled or newly inflated LogBinding. fromCursor is
 * static and apart from the adapter state: it reads the row the cursor already stands on and does
 * not move the cursor.
 */
package org.talvadex.firewall.core.adapter

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import org.talvadex.firewall.data.local.database.LogEntity
import org.talvadex.firewall.databinding.LogBinding

/** Rows of the log table, in the order given (the DAO gives newest first). */
class AdapterLog : BaseAdapter() {

    /**
     * Replaced whole by set and never edited in place; every position used by getCount, getItem,
     * getItemId and getView refers to the list from the latest set.
     */
    private var logs: List<LogEntity> = emptyList()

    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    fun set(logs: List<LogEntity>) {
        this.logs = logs
        notifyDataSetChanged()
    }

    override fun getCount() = logs.size

    override fun getItem(position: Int) = logs[position]

    override fun getItemId(position: Int) = logs[position].id

    /**
     * A recycled row carries its LogBinding in the root view's tag, stored when first inflated, so
     * views are looked up once per row view. Null ports or uid give null text, which a TextView
     * shows as empty. A null allowed counts as 0 and gets the blocked dot.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.tag as LogBinding?
            ?: LogBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { it.root.tag = it }
        val log = logs[position]
        with(binding) {
            // format takes the Long as epoch milliseconds, shown in the default time zone as
            // 24-hour time.
            tvTime.text = timeFormat.format(log.time)
            tvProtocol.text = protocolName(log.protocol)
            tvSAddr.text = log.saddr
            tvSPort.text = log.sport?.toString()
            tvDAddr.text = log.daddr
            tvDPort.text = log.dport?.toString()
            tvUid.text = log.uid?.toString()
            tvFlags.text = log.flags
            // Allowed packets get the green presence dot, blocked ones the red one.
            ivConnection.setImageResource(
                if ((log.allowed ?: 0) > 0) android.R.drawable.presence_online
                else android.R.drawable.presence_busy
            )
        }
        return binding.root
    }

    companion object {
        /**
         * Any other number is shown as digits, so 50 becomes "50", and a null protocol stays null.
         */
        private fun protocolName(protocol: Int?): String? = when (protocol) {
            1 -> "ICMP"
            6 -> "TCP"
            17 -> "UDP"
            58 -> "ICMPv6"
            else -> protocol?.toString()
        }

        /** The log row the cursor stands on, its columns found by name. */
        @JvmStatic
        fun fromCursor(cursor: Cursor): LogEntity {
            // getColumnIndexOrThrow throws IllegalArgumentException when the query lacks a column,
            // so the cursor must carry all fifteen named columns.
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            // isNull is checked first, so SQL NULL becomes Kotlin null rather than 0; id and time
            // are read without this check.
            fun int(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
            fun string(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            return LogEntity(
                id = cursor.getLong(column("id")),
                time = cursor.getLong(column("time")),
                version = int("version"),
                protocol = int("protocol"),
                flags = string("flags"),
                saddr = string("saddr"),
                sport = int("sport"),
                daddr = string("daddr"),
                dport = int("dport"),
                dname = string("dname"),
                uid = int("uid"),
                data = string("data"),
                allowed = int("allowed"),
                connection = int("connection"),
                interactive = int("interactive")
            )
        }
    }
}
