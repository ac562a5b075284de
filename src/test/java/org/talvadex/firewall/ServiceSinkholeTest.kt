/*
 * Drives ServiceSinkhole under Robolectric with a connected mobile network, two installed apps and
 * per-app rule files. Tests ask the running service which apps it blocks as the network type,
 * roaming, screen, lockdown and apply rules change. They also read the VPN's allowed-app list and
 * the rows logged from packets fed through ShadowVpnBuilder's tunnel, and watch the restarts
 * scheduled on screen broadcasts. Each blocked() call reflects the preferences at that moment.
 */
package org.talvadex.firewall

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.nio.ByteBuffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.talvadex.firewall.PreferencesManager.Keys
import org.talvadex.firewall.data.local.database.AppDatabase
import org.talvadex.firewall.data.local.database.DatabaseRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class ServiceSinkholeTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Tests change this network's type and roaming flag in place, and the service sees the change
     * on its next query.
     */
    private val network = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)

    @Before
    fun setUp() {
        PreferencesManager.init(app)
        PreferencesManager.isEnabled = true
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        // With IS_APPLY false for the test app's own package, the blocked sets below hold only the
        // two example apps.
        rule(app.packageName, Keys.IS_APPLY, false)
        listOf("com.example.a", "com.example.b").forEach {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = it
                applicationInfo = ApplicationInfo().apply { packageName = it }
            })
        }
    }

    /**
     * Each rule key names its own preferences file, holding one boolean per package name; commit
     * writes synchronously, so the service sees the change at once.
     */
    private fun rule(app: String, name: String, value: Boolean) =
        this.app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(app, value).commit()

    /**
     * Creates the service and delivers one start command with start id 1; interactive travels in
     * the intent.
     */
    private fun running(interactive: Boolean = true) =
        Robolectric.buildService(ServiceSinkhole::class.java, ServiceSinkhole.intent("test", app, interactive))
            .create().startCommand(0, 1)

    private fun start(interactive: Boolean = true) = running(interactive).get()

    private fun ServiceSinkhole.blocked() = getBlocked().map { it.packageName }.toSet()

    @Test
    fun blockedAppsFollowNetworkRoamingScreenLockdownAndApply() {
        rule("com.example.b", Keys.OTHER_ON, false)
        val service = start()
        // On mobile, b's OTHER_ON false keeps it unblocked; on Wi-Fi that rule no longer applies,
        // so both are blocked.
        assertEquals(setOf("com.example.a"), service.blocked())
        shadowOf(network).setConnectionType(ConnectivityManager.TYPE_WIFI)
        assertEquals(setOf("com.example.a", "com.example.b"), service.blocked())
        // a's WIFI_SCREEN_ON rule frees it only while screenOn is set and the service is
        // interactive; a non-interactive start blocks both again.
        rule("com.example.a", Keys.WIFI_SCREEN_ON, true)
        PreferencesManager.screenOn = true
        assertEquals(setOf("com.example.b"), service.blocked())
        assertEquals(setOf("com.example.a", "com.example.b"), start(interactive = false).blocked())

        shadowOf(network).setConnectionType(ConnectivityManager.TYPE_MOBILE)
        network.setRoaming(true)
        rule("com.example.b", Keys.ROAMING_ON, true)
        // While roaming, b's ROAMING_ON true blocks it even though its OTHER_ON is false.
        assertEquals(setOf("com.example.a", "com.example.b"), service.blocked())
        PreferencesManager.isLockdown = true
        rule("com.example.a", Keys.LOCKDOWN, true)
        // In lockdown, a's LOCKDOWN true leaves it out of the blocked set.
        assertEquals(setOf("com.example.b"), service.blocked())
        PreferencesManager.lockdownOther = false
        rule("com.example.b", Keys.IS_APPLY, false)
        assertEquals(setOf("com.example.a"), service.blocked())
    }

    @Test
    fun onlyBlockedAppsEnterTheVpnAndWhatTheySendIsLogged() {
        rule("com.example.b", Keys.OTHER_ON, false)
        val service = running()
        // Only blocked apps are added to the VPN, so the list holds a alone.
        assertEquals(listOf("com.example.a"), ShadowVpnBuilder.allowed)
        val tunnel = ShadowVpnBuilder.tunnel!!
        // This packet is sent before logging is switched on and is not among the expected rows.
        tunnel.write(ipv4(UDP, 5353, 53, destination = 9))
        Thread.sleep(500)
        PreferencesManager.log = true
        val db = AppDatabase.getInstance(app)
        val repository = DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao())
        var rows = emptyList<String>()
        // One packet at a time, as the tunnel hands them out.
        listOf(ipv4(TCP, 40000, 443, flags = 0x12), ipv4(UDP, 5353, 53)).forEachIndexed { count, packet ->
            tunnel.write(packet)
            // Polls up to 50 times, 100 ms apart, until the log holds more rows than count, the
            // number of packets sent before this one.
            for (i in 0 until 50) {
                rows = runBlocking { repository.getLog(true, true, true, true, true).first() }
                    .map { "${it.protocol} ${it.saddr}:${it.sport} ${it.daddr}:${it.dport} ${it.flags} ${it.allowed}" }
                if (rows.size > count) break
                Thread.sleep(100)
            }
        }
        // Flags 0x12 are logged as SA, and the UDP row has empty flags, hence the two spaces.
        assertEquals(setOf("6 10.1.10.1:40000 93.184.216.34:443 SA 0", "17 10.1.10.1:5353 93.184.216.34:53  0"), rows.toSet())

        rule("com.example.a", Keys.OTHER_ON, false)
        rule("com.example.b", Keys.OTHER_ON, true)
        // A rule change reloads the running service, as ServiceSinkhole.reload asks Android to.
        service.startCommand(0, 2)
        assertEquals(listOf("com.example.b"), ShadowVpnBuilder.allowed)
        service.destroy()
    }

    @Test
    fun screenChangesReapplyAtOnceOrAfterTheDelay() {
        start()
        // Clears the starts recorded so far, so the next check sees only what the broadcast
        // triggers.
        shadowOf(app).clearStartedServices()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // Screen off restarts the service at once with interactive false.
        assertFalse(shadowOf(app).nextStartedService.getBooleanExtra("interactive", true))

        PreferencesManager.screenDelay = 5
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // With a delay of 5, no start happens right away; instead an alarm allowed while idle
        // fires about 5 minutes later, within 2 s, carrying interactive true.
        assertNull(shadowOf(app).nextStartedService)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertTrue(alarm.allowWhileIdle)
        assertEquals(5 * 60_000.0, (alarm.triggerAtTime - System.currentTimeMillis()).toDouble(), 2_000.0)
        assertTrue(shadowOf(alarm.operation).savedIntent.getBooleanExtra("interactive", false))
    }

    /**
     * Builds a bare IPv4 packet: a 20-byte header (version 4, 5 words) with protocol at 9 and
     * addresses at 12 and 16, then ports at 20 and 22, and for TCP the flags at 33. That gives
     * 20+20=40 bytes for TCP and 20+8=28 for UDP.
     */
    private fun ipv4(protocol: Int, sport: Int, dport: Int, flags: Int = 0, destination: Int = 34): ByteArray {
        val packet = ByteBuffer.allocate(if (protocol == TCP) 40 else 28)
        packet.put(0, 0x45).put(9, protocol.toByte())
        packet.put(12, byteArrayOf(10, 1, 10, 1)).put(16, byteArrayOf(93, 184.toByte(), 216.toByte(), destination.toByte()))
        packet.putShort(20, sport.toShort()).putShort(22, dport.toShort())
        if (protocol == TCP) packet.put(33, flags.toByte())
        return packet.array()
    }

    private companion object {
        /**
         * IP protocol numbers as written into header byte 9.
         */
        const val TCP = 6
        const val UDP = 17
    }
}
