/*
 * Defines the Room row for the access table: a uid, IP version, protocol, destination address and
 * port, and time, a required block value, and nullable allowed and traffic statistics columns.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "access")
data class AccessEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uid: Int,
    val version: Int,
    val protocol: Int,
    val daddr: String,
    val dport: Int,
    val time: Long,
    val allowed: Int?,
    val block: Int,
    //Statistics
    val sent: Long?,
    val received: Long?,
    val connections: Int?
)
