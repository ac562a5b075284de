/*
 * Room row for a forwarding rule that addForward fills from protocol, dport, raddr, rport and
 * ruid, with a generated id.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ForwardEntity (
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val protocol: Int,
    val dport: Int,
    val raddr: String?,
    val rport: Int,
    val ruid: Int
)
