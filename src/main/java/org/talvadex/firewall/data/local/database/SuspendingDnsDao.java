package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Fully suspending DNS interface; reads come back as flows, and writes resume with Unit.
 */
public interface SuspendingDnsDao {
    /**
     * Returns records judged against the given time; the flow emits again as the table changes.
     */
    Flow<List<DnsRecord>> getAllActiveDns(long time);

    /**
     * Like getAllActiveDns, a Flow rather than a suspending call; the one-shot reads and writes
     * below each take a continuation.
     */
    Flow<List<String>> getAlternateQNames(String qName);

    Object getQName(int rData, String qType, Continuation<? super String> continuation);

    Object insert(DnsRecord dnsRecord, Continuation<? super Unit> continuation);

    Object cleanupExpiredRecords(long time, Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);
}
