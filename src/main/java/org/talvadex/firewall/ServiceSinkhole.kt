package org.talvadex.firewall

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import android.util.Log
import java.io.FileInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.talvadex.firewall.data.local.database.AppDatabase
import org.talvadex.firewall.data.local.database.DatabaseRepositoryImpl
import org.talvadex.firewall.domain.model.Packet

/**
 * The firewall: the traffic of every app that its rules block now is routed into the VPN and
 * dropped there, so it never reaches the network.
 */
class ServiceSinkhole : VpnService() {

    private var vpn: ParcelFileDescriptor? = null

    // Whether the screen is on, as last reported by a reload or the screen receiver.
    private var interactive = true

    private val interactiveStateReceiver = InteractiveStateReceiver(this)

    private val connectivity by lazy { getSystemService(ConnectivityManager::class.java) }

    private val repository by lazy {
        val db = AppDatabase.getInstance(this)
        DatabaseRepositoryImpl(db.logDao(), db.accessDao(), db.dnsDao(), db.forwardDao(), db.appDao())
    }

    override fun onCreate() {
        super.onCreate()
        PreferencesManager.init(this)
        // Seeded from the power manager, so the rules are right before the first screen broadcast
        // arrives.
        interactive = getSystemService(PowerManager::class.java).isInteractive
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        // Screen on and off broadcasts reach only a receiver registered at run time like this one.
        registerReceiver(interactiveStateReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Checked here too, so an alarm that fires after the firewall was turned off stops the
        // service.
        if (!PreferencesManager.isEnabled) {
            stopSelf()
            return START_NOT_STICKY
        }
        // A sticky restart delivers a null intent, and the last known screen state is kept then.
        interactive = intent?.getBooleanExtra(EXTRA_INTERACTIVE, interactive) ?: interactive
        Log.i(TAG, "Reload: " + intent?.getStringExtra(EXTRA_REASON))
        establish()
        return START_STICKY
    }

    override fun onDestroy() {
        // drain returns once its read reports end of stream or throws.
        unregisterReceiver(interactiveStateReceiver)
        vpn?.close()
        vpn = null
        super.onDestroy()
    }

    /** The installed apps whose traffic is blocked now, by their rules, the network and the screen. */
    fun getBlocked(): List<Rule> {
        // With no active network, neither Wi-Fi nor roaming applies, so the other-network rules
        // decide.
        val network = connectivity.activeNetworkInfo
        val wifi = network?.type == ConnectivityManager.TYPE_WIFI
        val roaming = network?.isRoaming == true
        // Lockdown overrides the rest: every applied app without its lockdown box checked is
        // blocked.
        val lockdown = PreferencesManager.isLockdown &&
            if (wifi) PreferencesManager.lockdownWifi else PreferencesManager.lockdownOther
        val screen = interactive && PreferencesManager.screenOn
        return Rule.getRules(this).filter {
            // Apps with apply false are never blocked. Example: on Wi-Fi with the screen on, an
            // app with wifi and screenWifi checked is let through.
            it.apply && when {
                lockdown -> !it.lockdown
                roaming && it.roaming -> true
                wifi -> it.wifi && !(screen && it.screenWifi)
                else -> it.other && !(screen && it.screenOther)
            }
        }
    }

    private fun establish() {
        // Closing first means each reload rebuilds the tunnel from the current rules.
        vpn?.close()
        vpn = null
        val blocked = getBlocked()
        // With nothing to block no tunnel is held, so no app's traffic is touched.
        if (blocked.isEmpty()) return
        // Default routes for IPv4 and IPv6 send all of a listed app's traffic into the tunnel.
        val builder = Builder().setSession(getString(R.string.app_name))
            .addAddress(InetAddress.getByName("10.1.10.1"), 32)
            .addAddress(InetAddress.getByName("fd00:1:fd00:1:fd00:1:fd00:1"), 128)
            .addRoute(InetAddress.getByName("0.0.0.0"), 0).addRoute(InetAddress.getByName("::"), 0)
        // Only listed apps enter the tunnel, and a Builder given no allowed app would route every
        // app, which the empty check above prevents.
        blocked.forEach { builder.addAllowedApplication(it.packageName) }
        // This is null when the app lacks VPN permission, and then no tunnel is held.
        val tunnel = builder.establish() ?: return
        vpn = tunnel
        // A daemon thread never keeps the process alive, and the blocking reads stay off the main
        // thread.
        thread(isDaemon = true, name = "sinkhole") { drain(tunnel) }
    }

    // Every packet read from the tunnel is dropped; with logging on it is stored first.
    private fun drain(tunnel: ParcelFileDescriptor) {
        val input = FileInputStream(tunnel.fileDescriptor)
        val buffer = ByteArray(32767)
        try {
            while (true) {
                val length = input.read(buffer)
                if (length < 0) break
                // Empty reads and unlogged packets are still dropped, just not parsed.
                if (length == 0 || !PreferencesManager.log) continue
                // Packets of any other IP version are dropped without being logged.
                val packet = parse(ByteBuffer.wrap(buffer, 0, length)) ?: continue
                val connection = connectivity.activeNetworkInfo?.type ?: -1
                // This blocks the thread until the log is stored, so no packet is read meanwhile.
                runBlocking { repository.insertLog(packet, "", connection, interactive) }
            }
        } catch (e: IOException) {
            Log.i(TAG, "Tunnel closed: $e")
        }
    }

    // Reads the IPv4 or IPv6 header and, for TCP and UDP, the ports and the TCP flags.
    private fun parse(data: ByteBuffer): Packet? {
        val version = data.get(0).toInt() shr 4 and 0xF
        val protocol: Int
        val header: Int
        val size: Int
        val offset: Int
        when (version) {
            // IHL counts 32-bit words, so 5 gives a 20-byte header; the source address is at byte
            // 12 and the destination at 16.
            4 -> { protocol = data.get(9).toInt() and 0xFF; header = (data.get(0).toInt() and 0xF) * 4; size = 4; offset = 12 }
            // The fixed header is 40 bytes, with the source at byte 8 and the destination at 24;
            // extension headers are not followed.
            6 -> { protocol = data.get(6).toInt() and 0xFF; header = 40; size = 16; offset = 8 }
            else -> return null
        }
        val saddr = address(data, offset, size)
        val daddr = address(data, offset + size, size)
        var sport = 0
        var dport = 0
        var flags = ""
        if (protocol == TCP || protocol == UDP) {
            // The mask undoes the sign of getShort: port 65535 reads as -1 before it.
            sport = data.getShort(header).toInt() and 0xFFFF
            dport = data.getShort(header + 2).toInt() and 0xFFFF
            if (protocol == TCP) {
                val bits = data.get(header + 13).toInt()
                // Example: flag byte 0x12 sets bits 1 and 4, giving "SA".
                flags = TCP_FLAGS.filterIndexed { bit, _ -> bits and (1 shl bit) != 0 }
            }
        }
        // Other protocols have no ports, so no owner lookup is tried.
        val uid = if (protocol == TCP || protocol == UDP) owner(protocol, saddr, sport, daddr, dport) else -1
        return Packet(System.currentTimeMillis(), version, protocol, flags, saddr.hostAddress!!, sport,
            daddr.hostAddress!!, dport, uid, "", false)
    }

    private fun address(data: ByteBuffer, offset: Int, size: Int): InetAddress =
        InetAddress.getByAddress(ByteArray(size) { data.get(offset + it) })

    // The app that owns the connection, where the system knows it.
    private fun owner(protocol: Int, saddr: InetAddress, sport: Int, daddr: InetAddress, dport: Int): Int = try {
        // The protocol numbers are already the IPPROTO values this call takes, and any refusal by
        // the system gives -1.
        connectivity.getConnectionOwnerUid(protocol, InetSocketAddress(saddr, sport), InetSocketAddress(daddr, dport))
    } catch (e: RuntimeException) {
        -1
    }

    companion object {
        private const val TAG = "Firewall.Sinkhole"
        private const val EXTRA_REASON = "reason"
        private const val EXTRA_INTERACTIVE = "interactive"
        private const val TCP = 6
        private const val UDP = 17
        // Letters of the TCP flag bits, lowest bit first.
        private const val TCP_FLAGS = "FSRPAU"

        /**
         * Starts the service, or makes the running one re-apply its rules, while the firewall is
         * enabled; otherwise stops it. interactive tells whether the screen is on.
         */
        fun reload(reason: String, context: Context, interactive: Boolean) {
            if (PreferencesManager.isEnabled) {
                // On a running service this only delivers a new onStartCommand, which rebuilds the
                // tunnel.
                context.startService(intent(reason, context, interactive))
            } else {
                context.stopService(Intent(context, ServiceSinkhole::class.java))
            }
        }

        @JvmStatic
        fun intent(reason: String, context: Context, interactive: Boolean): Intent =
            Intent(context, ServiceSinkhole::class.java)
                .putExtra(EXTRA_REASON, reason)
                .putExtra(EXTRA_INTERACTIVE, interactive)
    }
}
