/*
 * Feeds an AdapterView one row per DNS record, in the order of the list last passed to set; each
 * row view keeps its binding in its tag so that recycled views skip inflation.
 */
package org.talvadex.firewall.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import org.talvadex.firewall.data.local.database.DnsEntity
import org.talvadex.firewall.databinding.DnsBinding

/** Rows of the dns table, in the order given. */
class AdapterDns : BaseAdapter() {

    private var records: List<DnsEntity> = emptyList()

    /**
     * Times show as hours, minutes and seconds in the device's default locale, without the date.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    /**
     * Replaces the whole list, keeping the caller's list as is, and has the view redraw every row.
     */
    fun set(records: List<DnsEntity>) {
        this.records = records
        notifyDataSetChanged()
    }

    override fun getCount() = records.size

    override fun getItem(position: Int) = records[position]

    override fun getItemId(position: Int) = records[position].id

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view gives back the binding stored in its tag; only a new view is inflated,
        // and it stores its binding there.
        val binding = convertView?.tag as DnsBinding?
            ?: DnsBinding.inflate(LayoutInflater.from(parent.context), parent, false).also { it.root.tag = it }
        val record = records[position]
        with(binding) {
            tvTime.text = timeFormat.format(record.time)
            tvQName.text = record.qname
            tvAName.text = record.aname
            tvResource.text = record.resource
            tvTTL.text = record.ttl.toString()
            // A null uid sets null text, so the field shows nothing.
            tvUid.text = record.uid?.toString()
        }
        return binding.root
    }
}
