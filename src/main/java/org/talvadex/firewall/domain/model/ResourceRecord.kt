package org.talvadex.firewall.domain.model

/**
 * A DNS answer: query name QName resolved through AName to Resource, valid for TTL from Time; uid
 * is the asking app when known. Records without QName or Resource are not stored.
 */
data class ResourceRecord(
    val Time: Long,
    val QName: String?,
    val AName: String?,
    val Resource: String?,
    val TTL: Int,
    val uid: Int?
)
