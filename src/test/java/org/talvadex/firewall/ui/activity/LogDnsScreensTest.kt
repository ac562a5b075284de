/*
 * Exercises the log and DNS screens against the Room database. Rows inserted through
 * DatabaseRepositoryImpl must appear in ActivityLog and ActivityDns newest first, with each column
 * rendered as text. All tables are cleared before each test. The rows helper pumps the main looper
 * until the adapter reaches the expected count, then inflates each row and reads its text fields
 * through the binding that matches the list's id. A third test reads a LogEntity from a
 * MatrixCursor whose columns come in shuffled order.
 */
package org.talvadex.firewall.ui.activity

import android.content.Context
import android.database.MatrixCursor
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.sequences.SelectorThunk
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.talvadex.firewall.R
import org.talvadex.firewall.data.local.database.AppDatabase
import org.talvadex.firewall.data.local.database.DatabaseRepositoryImpl
import org.talvadex.firewall.data.local.database.LogEntity
import org.talvadex.firewall.databinding.DnsBinding
import org.talvadex.firewall.databinding.LogBinding
import org.talvadex.firewall.domain.model.Packet
import org.talvadex.firewall.domain.model.ResourceRecord

@RunWith(RobolectricTestRunner::class)
class LogDnsScreensTest {
    /**
     * getInstance hands back a shared database, which is why clear() empties it before every test.
     */
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>())
    private val repository = DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao())

    // The database object outlives a test, so each one starts from empty tables.
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    /**
     * Formats a time with the pattern and default locale that the expected rows use for their time
     * column.
     */
    private fun time(t: Long) = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(t)

    // Room answers on its own threads; the screen takes the rows on the main looper.
    private fun ListView.rows(count: Int): List<List<String>> {
        var tries = 0
        // The loop always runs at least 10 rounds, so pending loads can arrive even when zero rows
        // are expected. After that it continues only while the count differs, up to 250 rounds of
        // 20 ms each, about 5 seconds in all.
        while (tries++ < 10 || (adapter.count != count && tries < 250)) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the rows never arrive within the rounds, the test fails here rather than reading a
        // short adapter.
        assertEquals(count, adapter.count)
        return (0 until count).map { i ->
            val row = adapter.getView(i, null, this)
            (if (id == R.id.lvLog) LogBinding.bind(row).run { listOf(tvTime, tvProtocol, tvSAddr, tvSPort, tvDAddr, tvDPort, tvUid, tvFlags) }
            else DnsBinding.bind(row).run { listOf(tvTime, tvQName, tvAName, tvResource, tvTTL, tvUid) })
                .map { (it as TextView).text.toString() }
        }
    }

    @Test
    fun logScreenShowsTableNewestFirst() {
        val list = Robolectric.buildActivity(ActivityLog::class.java).setup().get().findViewById<ListView>(R.id.lvLog)
        assertEquals(emptyList<Any>(), list.rows(0))
        runBlocking(Dispatchers.IO) {
            // Protocol 6 is TCP and 17 is UDP. The first packet has flags "S" and its final
            // constructor flag true, the second empty flags and false.
            repository.insertLog(Packet(1000, 4, 6, "S", "10.1.10.1", 40000, "8.8.8.8", 443, 10123, "", true), "", 0, true)
            repository.insertLog(Packet(9000, 4, 17, "", "10.1.10.1", 40001, "1.1.1.1", 53, 10456, "", false), "", 0, true)
        }
        // The packet with time 9000 comes first even though it was inserted second, and the empty
        // flags show as an empty cell.
        assertEquals(listOf(listOf(time(9000), "UDP", "10.1.10.1", "40001", "1.1.1.1", "53", "10456", ""),
            listOf(time(1000), "TCP", "10.1.10.1", "40000", "8.8.8.8", "443", "10123", "S")), list.rows(2))
        // Allowed shows the green dot, blocked the red one.
        val icons = (0..1).map { shadowOf(LogBinding.bind(list.adapter.getView(it, null, list)).ivConnection.drawable).createdFromResId }
        assertEquals(listOf(android.R.drawable.presence_busy, android.R.drawable.presence_online), icons)
    }

    @Test
    fun dnsScreenShowsTable() {
        val list = Robolectric.buildActivity(ActivityDns::class.java).setup().get().findViewById<ListView>(R.id.lvDns)
        assertEquals(emptyList<Any>(), list.rows(0))
        runBlocking(Dispatchers.IO) {
            repository.insertDns(ResourceRecord(5000, "example.org", "example.org", "93.184.216.34", 300, 10123))
            // A null uid shows as an empty cell, and the TTL shows as its plain number.
            repository.insertDns(ResourceRecord(6000, "cdn.test", "edge.cdn.test", "203.0.113.7", 60, null))
        }
        assertEquals(listOf(listOf(time(6000), "cdn.test", "edge.cdn.test", "203.0.113.7", "60", ""),
            listOf(time(5000), "example.org", "example.org", "93.184.216.34", "300", "10123")), list.rows(2))
    }

    @Test
    fun fromCursorReadsColumnsByName() {
        // The columns are deliberately out of the constructor's order, so a reader working by
        // position would produce a different entity.
        val columns = arrayOf("uid", "interactive", "time", "dport", "id", "daddr", "version", "protocol", "flags",
            "saddr", "sport", "dname", "data", "allowed", "connection")
        val cursor = MatrixCursor(columns).apply {
            // dname is null, and id 5 and time 7000 are longs matching the entity.
            addRow(arrayOf(10123, 1, 7000L, 443, 5L, "8.8.8.8", 4, 6, "SA", "10.1.10.1", 40000, null, "x", 0, 2))
            moveToFirst()
        }
        // The expected entity takes id 5 first and interactive 1 last, so each value must have
        // been fetched by column name.
        assertEquals(LogEntity(5, 7000, 4, 6, "SA", "10.1.10.1", 40000, "8.8.8.8", 443, null, 10123, "x", 0, 2, 1),
            SelectorThunk(1, cursor).invoke())
        cursor.close()
    }
}
