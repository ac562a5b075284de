/*
 * Room entity with the same columns as DnsEntity, except that ttl is a nullable Long instead of an
 * Int.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DnsRecord(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val time: Long,
    val qname: String,
    val aname: String,
    val resource: String,
    val ttl: Long?,
    val uid: Int?
)
