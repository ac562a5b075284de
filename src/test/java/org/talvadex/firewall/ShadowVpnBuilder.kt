package org.talvadex.firewall

import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the VPN device, which Robolectric lacks (it has no shadow for VpnService.Builder):
 * records the apps routed into the VPN and hands out the read end of a named pipe as the tunnel,
 * whose write end tests use to send packets. (Robolectric's own pipes are files that end at once.)
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder
    /**
     * Collected per builder and published to allowed only when establish() is called.
     */
    private val pending = mutableListOf<String>()

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder {
        pending += packageName
        return builder
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        allowed = pending.toList()
        // The temp file only reserves a unique path. It is deleted so mkfifo can create the pipe
        // there.
        val fifo = File.createTempFile("tunnel", null).apply { delete(); deleteOnExit() }
        ProcessBuilder("mkfifo", fifo.path).start().waitFor()
        // Each end's open waits for the other one.
        val writer = thread { tunnel = FileOutputStream(fifo) }
        return ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_ONLY).also { writer.join() }
    }

    companion object {
        /**
         * Kept in the companion so tests can read them. They hold only the values from the latest
         * establish().
         */
        var allowed: List<String>? = null
        var tunnel: OutputStream? = null
    }
}
