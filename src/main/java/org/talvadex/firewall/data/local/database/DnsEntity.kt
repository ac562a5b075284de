/*
 * Room row for one DNS answer, filled by insertDns only when the record's query name and resource
 * are present.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DnsEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val time: Long,
    val qname: String,
    val aname: String,
    val resource: String,
    val ttl: Int,
    val uid: Int?
)
