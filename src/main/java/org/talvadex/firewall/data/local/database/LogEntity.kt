package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One logged packet in table "log"; apart from id and time every column may be NULL, and the flags
 * allowed, connection and interactive hold Ints.
 */
@Entity(tableName = "log")
data class LogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val time: Long,
    val version: Int?,
    val protocol: Int?,
    val flags: String?,
    val saddr: String?,
    val sport: Int?,
    val daddr: String?,
    val dport: Int?,
    val dname: String?,
    val uid: Int?,
    val data: String?,
    val allowed: Int?,
    val connection: Int?,
    val interactive: Int?
)
