package org.talvadex.firewall

import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Stand-in for the VPN device, which Robolectric lacks (it has no shadow for VpnService.Builder):
 * records the apps routed into the VPN and hands out the read end of a pipe as the tunnel, whose
 * write end tests use to send packets.
 */
@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder
    private val pending = mutableListOf<String>()

    @Implementation
    fun addAllowedApplication(packageName: String): VpnService.Builder {
        pending += packageName
        return builder
    }

    @Implementation
    fun establish(): ParcelFileDescriptor {
        allowed = pending.toList()
        val pipe = ParcelFileDescriptor.createPipe()
        tunnel = ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])
        return pipe[0]
    }

    companion object {
        var allowed: List<String>? = null
        var tunnel: OutputStream? = null
    }
}
