/*
 * Runs DatabaseRepositoryImpl against the app's database, one test per table group. Each test
 * writes rows through the repository and reads back the first value of its Flow queries to check
 * order, filtering, merging and cleanup.
 */
package org.talvadex.firewall.data.local.database

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.talvadex.firewall.domain.model.Packet
import org.talvadex.firewall.domain.model.ResourceRecord
import org.talvadex.firewall.domain.model.Usage

/** Each table group through DatabaseRepositoryImpl over AppDatabase.getInstance, as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class DatabaseRepositoryTest {
    /**
     * Clears all tables before each block, so rows from earlier tests never appear, and blocks
     * until the block finishes on Dispatchers.IO.
     */
    private fun io(block: suspend CoroutineScope.(DatabaseRepositoryImpl) -> Unit) = runBlocking(Dispatchers.IO) {
        val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        db.clearAllTables()
        block(DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao()))
    }

    private fun packet(time: Long, daddr: String, uid: Int, dport: Int = 443) =
        Packet(time, 4, 6, "S", "10.1.1.1", 40000, daddr, dport, uid, "", true)

    @Test
    fun logInsertGetSearchCleanupClear() = io { repo ->
        repo.insertLog(packet(1000, "10.0.0.1", 5), "a.com", 1, true)
        repo.insertLog(packet(2000, "10.0.0.2", 6), "b.com", 2, false)
        val log = repo.getLog(true, true, true, true, true).first()
        // Rows come newest first.
        assertEquals(listOf(2000L, 1000L), log.map { it.time })
        // Booleans read back as 0 or 1: interactive false gives 0, and the packet's true gives
        // allowed 1.
        assertEquals(listOf("b.com", 2, 0, 1), log[0].run { listOf(dname, connection, interactive, allowed) })
        assertEquals(listOf(1000L), repo.searchLog("10.0.0.1").first().map { it.time })
        // The row at 1000 is older than the 1500 cutoff and goes; the row at 2000 stays.
        repo.cleanupLog(1500)
        assertEquals(listOf(2000L), repo.getLog(true, true, true, true, true).first().map { it.time })
        repo.clearLog(6)
        assertTrue(repo.getLog(true, true, true, true, true).first().isEmpty())
    }

    @Test
    fun dnsInsertGetQNameAlternatesCleanupClear() = io { repo ->
        val now = System.currentTimeMillis()
        assertTrue(repo.insertDns(ResourceRecord(now, "b.com", "b.com", "1.2.3.4", 3_600_000, 7)))
        assertTrue(repo.insertDns(ResourceRecord(now, "a.com", "a.com", "1.2.3.4", 3_600_000, 5)))
        assertTrue(repo.insertDns(ResourceRecord(now - 10_000, "old.com", "old.com", "9.9.9.9", 1, 5)))
        // A record with a null first name is refused, so insertDns returns false.
        assertFalse(repo.insertDns(ResourceRecord(now, null, "x.com", "5.5.5.5", 60, 5)))
        assertEquals(listOf("a.com", "b.com", "old.com"), repo.getDns().first().map { it.qname })
        assertEquals("b.com", repo.getQName(7, "1.2.3.4"))
        // uid 9 has no record of its own but still gets a.com for the address; an address with no
        // record gives null.
        assertEquals("a.com", repo.getQName(9, "1.2.3.4"))
        assertNull(repo.getQName(7, "8.8.8.8"))
        // b.com is the other name that resolves to 1.2.3.4.
        assertEquals(listOf("b.com"), repo.getAlternateQNames("a.com")!!.first())
        // old.com, stamped 10 s ago with ttl 1, counts as expired; the other two carry ttl
        // 3_600_000 and stay.
        repo.cleanupDns()
        assertEquals(listOf("a.com", "b.com"), repo.getDns().first().map { it.qname })
        repo.clearDns()
        assertTrue(repo.getDns().first().isEmpty())
    }

    @Test
    fun accessUpdateSetUsageResetClear() = io { repo ->
        assertTrue(repo.updateAccess(packet(1000, "10.0.0.1", 5), "a.com", -1))
        assertTrue(repo.updateAccess(packet(2000, "10.0.0.1", 5, dport = 80), null, 0))
        assertTrue(repo.updateAccess(packet(3000, "10.0.0.1", 6), null, -1))
        val rows = repo.getAccess(5).first()
        // The a.com row keeps the name in daddr in place of the address.
        assertEquals(listOf("10.0.0.1" to 80, "a.com" to 443), rows.map { it.daddr to it.dport })
        val named = rows[1].id
        repo.setAccess(named, 0)
        // Usage with dname a.com adds onto the a.com row: 100+1 sent, 200+2 received, 2
        // connections. The port 80 row gets nothing.
        repo.updateUsage(Usage(4000, 4, 6, "10.0.0.1", 443, 5, 100, 200), "a.com")
        repo.updateUsage(Usage(5000, 4, 6, "10.0.0.1", 443, 5, 1, 2), "a.com")
        repo.updateUsage(Usage(5000, 4, 6, "10.0.0.1", 443, 6, 7, 7), null)
        suspend fun stats(uid: Int) = repo.getAccess(uid).first().map { "${it.allowed} ${it.sent} ${it.received} ${it.connections}" }
        assertEquals(listOf("1 null null null", "0 101 202 2"), stats(5))
        // Only uid 5's counters become null; uid 6 keeps 7, 7 and 1.
        repo.resetUsage(5)
        assertEquals(listOf("1 null null null", "0 null null null"), stats(5))
        assertEquals(listOf("1 7 7 1"), stats(6))
        // clearAccess(5, false) leaves only the port 80 row; with no arguments, clearAccess
        // empties every uid.
        repo.clearAccess(5, false)
        assertEquals(listOf(80), repo.getAccess(5).first().map { it.dport })
        repo.clearAccess()
        assertTrue(repo.getAccess(6).first().isEmpty())
    }

    @Test
    fun appsAddGetClear() = io { repo ->
        repo.addApp("com.a", "A", false, true, true)
        assertEquals(listOf("A", 0, 1, 1), repo.getApp("com.a")!!.run { listOf(label, system, internet, enabled) })
        repo.clearApps()
        assertNull(repo.getApp("com.a"))
    }

    @Test
    fun forwardsAddGetDelete() = io { repo ->
        repo.addForward(6, 8080, "10.0.0.2", 80, 1000)
        repo.addForward(17, 53, null, 5353, 0)
        repo.addForward(17, 8080, null, 8081, 0)
        assertEquals(listOf(53, 8080, 8080), repo.getForwarding().first().map { it.dport })
        // Only the TCP 8080 entry goes; the UDP one on the same port stays.
        repo.deleteForward(6, 8080)
        assertEquals(listOf(17 to 53, 17 to 8080), repo.getForwarding().first().map { it.protocol to it.dport })
        repo.deleteForward()
        assertTrue(repo.getForwarding().first().isEmpty())
    }
}
