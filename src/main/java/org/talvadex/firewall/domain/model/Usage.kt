package org.talvadex.firewall.domain.model

/**
 * Bytes sent and received by one connection of app uid to daddr:dport.
 */
data class Usage(
    val time: Long,
    val version: Int,
    val protocol: Int,
    val daddr: String,
    val dport: Int,
    val uid: Int,
    val sent: Long,
    val received: Long
)
