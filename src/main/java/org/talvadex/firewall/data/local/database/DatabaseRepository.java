/*
 * Declares the database operations for logs, access rules, app records, DNS records and forwarding
 * in two call styles. Methods that return Flow give live lists, and every other method follows the
 * Kotlin suspend convention. Those methods take a Continuation and return Object, which is either
 * the result or a suspension marker. The real result comes through the continuation as Unit,
 * Boolean, String, AppEntity or a Flow.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.talvadex.firewall.domain.model.Packet;
import org.talvadex.firewall.domain.model.ResourceRecord;
import org.talvadex.firewall.domain.model.Usage;

public interface DatabaseRepository {
    Flow<List<LogEntity>> getLog(boolean enabled, boolean filter, boolean system, boolean internet, boolean enabledAddress);

    Flow<List<AccessEntity>> getAccess(int uid);

    Flow<List<AccessEntity>> getAccessUnset(int uid, int version, long time);

    Flow<List<DnsEntity>> getDns();

    Flow<List<ForwardEntity>> getForwarding();

    Flow<List<String>> getAlternateQNames(String name);

    Object getQName(int uid, String name, Continuation<? super String> c) throws Exception;

    Object getApp(String name, Continuation<? super AppEntity> c);

    /**
     * Resumes with a Flow of log lists rather than with a list itself.
     */
    Object searchLog(String query, Continuation<? super Flow<? extends List<LogEntity>>> c);

    Object addApp(String packageName, String label, boolean system, boolean internet, boolean enabled, Continuation<? super Unit> c);

    Object addForward(int protocol, int dport, String raddr, int rport, int ruid, Continuation<? super Unit> c);

    Object clearApps(Continuation<? super Unit> c);

    Object cleanupLog(long time, Continuation<? super Unit> c);

    Object cleanupDns(Continuation<? super Unit> voidC);

    Object clearLog(int datetime, Continuation<? super Unit> c);

    /**
     * Overloaded: one form takes clean and all, the other only the continuation; deleteForward is
     * split the same way.
     */
    Object clearAccess(int clean, boolean all, Continuation<? super Unit> c);

    Object clearAccess(Continuation<? super Unit> c);

    Object clearDns(Continuation<? super Unit> c);

    Object deleteForward(int protocol, int dport, Continuation<? super Unit> c);

    Object deleteForward(Continuation<? super Unit> c);

    Object insertLog(Packet packet, String dName, int interactive, boolean allowed, Continuation<? super Unit> c);

    /**
     * insertDns and updateAccess resume with a Boolean, unlike the other writes, which resume with
     * Unit.
     */
    Object insertDns(ResourceRecord record, Continuation<? super Boolean> c);

    Object updateAccess(Packet packet, String dName, int interactive, Continuation<? super Boolean> c);

    Object setAccess(long id, int allowed, Continuation<? super Unit> c);

    Object resetUsage(int interactive, Continuation<? super Unit> c);

    Object updateUsage(Usage usage, String dName, Continuation<? super Unit> c);
}
