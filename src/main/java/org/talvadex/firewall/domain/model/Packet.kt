package org.talvadex.firewall.domain.model

/**
 * A packet read from the tunnel: addresses and ports from its IP header, the app's uid and whether
 * it was let through.
 */
data class Packet(
    val time: Long,
    val version: Int,
    val protocol: Int,
    val flags: String,
    val saddr: String,
    val sport: Int,
    val daddr: String,
    val dport: Int,
    val uid: Int,
    val data: String,
    val allowed: Boolean
)
