/*
 * Room table row for an installed app, with its system, internet and enabled flags stored as 0 or
 * 1.
 */
package org.talvadex.firewall.data.local.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppEntity (
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val packageName: String?,
    val label: String?,
    val system: Int,
    val internet: Int,
    val enabled: Int
)
