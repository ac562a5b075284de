/*
 * Implements DatabaseRepository over five Room DAOs, one each for the log, access, DNS, forwarding
 * and app tables. The write methods are suspend functions that build an entity from a Packet,
 * ResourceRecord, Usage or plain arguments and insert it. Before inserting, they turn Boolean
 * flags into 1 or 0 columns. Most reads just return the DAO's Flow or value unchanged. The class
 * keeps no state of its own beyond the DAO references, and new rows keep id 0 so Room generates
 * their keys.
 */
package org.talvadex.firewall.data.local.database

import kotlinx.coroutines.flow.Flow
import org.talvadex.firewall.domain.model.Packet
import org.talvadex.firewall.domain.model.ResourceRecord
import org.talvadex.firewall.domain.model.Usage

/**
 * Room-backed repository that maps domain models onto entities and forwards to the DAOs.
 */
class DatabaseRepositoryImpl(
    private val logDao: LogDao,
    private val accessDao: AccessDao,
    private val dnsDao: DnsDao,
    private val forwardDao: ForwardDao,
    private val appDao: AppDao
) : DatabaseRepository {

    /**
     * Copies each Packet field into a LogEntity column by column. The allowed and interactive
     * flags become 1 or 0, and connType is stored as connection. The reason text goes into the
     * dname column, so anyone reading dname on log rows gets the reason and not a resolved host
     * name.
     */
    override suspend fun insertLog(
        packet: Packet, reason: String, connType: Int, interactive: Boolean
    ) {
        logDao.insert(
            LogEntity(
                time = packet.time,
                version = packet.version,
                protocol = packet.protocol,
                flags = packet.flags,
                saddr = packet.saddr,
                sport = packet.sport,
                daddr = packet.daddr,
                dport = packet.dport,
                uid = packet.uid,
                data = packet.data,
                allowed = if (packet.allowed) 1 else 0,
                connection = connType,
                dname = reason,
                interactive = if (interactive) 1 else 0
            )
        )
    }

    override fun getLog(
        errors: Boolean,
        dns: Boolean,
        traffic: Boolean,
        access: Boolean,
        allowed: Boolean
    ): Flow<List<LogEntity>> = logDao.getLog()

    override suspend fun cleanupLog(time: Long) {
        logDao.cleanupLog(time)
    }

    override suspend fun clearLog(limit: Int) {
        // A negative limit is clamped before it reaches the DAO, so clearLog(-5) passes 0 while
        // clearLog(100) passes 100.
        logDao.clearLog(if (limit < 0) 0 else limit)
    }

    override suspend fun searchLog(query: String): Flow<List<LogEntity>> {
        return logDao.searchLog(query)
    }

    override suspend fun insertDns(record: ResourceRecord): Boolean {
        // Both QName and Resource must be non-null, because DnsEntity declares those columns as
        // non-null String. If either is missing, nothing is inserted and the method returns false.
        val entity = if (record.QName != null && record.Resource != null) {
            DnsEntity(
                time = record.Time,
                qname = record.QName!!,
                aname = record.AName.toString(),
                resource = record.Resource!!,
                ttl = record.TTL,
                uid = record.uid
            )
        } else null

        val result = entity?.let { dnsDao.insert(it) }
        // result is only dereferenced when entity is non-null, so the !! cannot hit a skipped
        // insert; success means the DAO returned a value above zero.
        return entity != null && result!! > 0
    }

    override fun getDns(): Flow<List<DnsEntity>> = dnsDao.getDns()

    override fun getAlternateQNames(qname: String): Flow<List<String>>? {
        return dnsDao.getAlternateQNames(qname)
    }

    override suspend fun getQName(uid: Int, addr: String): String? {
        return dnsDao.getQName(uid, addr)
    }

    override suspend fun cleanupDns() {
        // Uses the current wall-clock time in milliseconds as the cutoff handed to the DAO's
        // expiry query.
        dnsDao.cleanupExpiredRecords(System.currentTimeMillis())
    }

    override suspend fun clearDns() {
        dnsDao.clearDns()
    }

    override fun getAccessUnset(
        uid: Int,
        version: Int,
        limit: Long
    ): Flow<List<AccessEntity>> =
        kotlinx.coroutines.flow.flowOf(
            emptyList()
        )

    override suspend fun updateAccess(
        packet: Packet,
        dname: String?,
        block: Int
    ): Boolean {
        val accessEntity = AccessEntity(
            uid = packet.uid,
            version = packet.version,
            protocol = packet.protocol,
            daddr = (dname ?: packet.daddr).toString(),
            dport = packet.dport,
            time = packet.time,
            allowed = if (packet.allowed) 1 else 0,
            block = block,
            sent = null, received = null, connections = null
        )
        // The returned row id decides the result: only a value above zero counts as stored.
        val insertedId = accessDao.insert(accessEntity)
        return insertedId > 0
    }

    override fun getAccess(uid: Int): Flow<List<AccessEntity>> = accessDao.getAccess(uid)

    override suspend fun setAccess(id: Long, allowed: Int) {
        accessDao.setAccess(id, allowed)
    }

    /**
     * keep is ignored; the uid's access rows with a negative block are cleared.
     */
    override suspend fun clearAccess(uid: Int, keep: Boolean) {
        accessDao.clearAccess(uid)
    }

    override suspend fun clearAccess() {
        accessDao.clearAccessAll()
    }

    override suspend fun updateUsage(usage: Usage, dname: String?) {
        // Matches the row updateAccess stored, whose daddr is the resolved name when given.
        accessDao.updateUsage(usage.uid, usage.version, usage.protocol, dname ?: usage.daddr,
            usage.dport, usage.sent, usage.received)
    }

    override suspend fun resetUsage(uid: Int) {
        accessDao.resetUsage(uid)
    }

    override suspend fun getApp(pkgName: String): AppEntity? {
        return appDao.getApp(pkgName)
    }

    override suspend fun addApp(
        pkgName: String,
        pkgLabel: String,
        system: Boolean,
        internet: Boolean,
        granted: Boolean
    ) {
        // Booleans become 1 or 0 columns, granted is saved as enabled, and id keeps its default 0
        // so Room generates it.
        val appEntity = AppEntity(
            packageName = pkgName,
            label = pkgLabel,
            system = if (system) 1 else 0,
            internet = if (internet) 1 else 0,
            enabled = if (granted) 1 else 0
        )
        appDao.insert(appEntity)
    }

    override suspend fun clearApps() {
        appDao.clearApps()
    }

    override fun getForwarding(): Flow<List<ForwardEntity>> = forwardDao.getForwarding()

    override suspend fun addForward(
        protocol: Int,
        dport: Int,
        raddr: String?,
        rport: Int,
        ruid: Int
    ) {
        // id keeps its default 0 so Room assigns one; the other arguments are copied unchanged.
        val entity = ForwardEntity(
            protocol = protocol,
            dport = dport,
            raddr = raddr,
            rport = rport,
            ruid = ruid
        )
        forwardDao.insert(entity)
    }

    override suspend fun deleteForward(protocol: Int, dport: Int) {
        forwardDao.deleteForward(protocol, dport)
    }

    override suspend fun deleteForward() {
        forwardDao.deleteForward()
    }
}
