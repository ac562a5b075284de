/*
 * Declares DNS record access in mixed styles: flows for listing records and alternate names,
 * blocking insert and clearDns, and continuation-based getQName and cleanupExpiredRecords, which
 * may throw.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface DnsDao {
    Flow<List<DnsEntity>> getDns();

    Flow<List<String>> getAlternateQNames(String qName);

    Object getQName(int rData, String qType, Continuation<? super String> continuation) throws Exception;

    long insert(DnsEntity dns);

    void clearDns();

    Object cleanupExpiredRecords(long time,
            Continuation<? super Unit> continuation) throws Exception;
}
