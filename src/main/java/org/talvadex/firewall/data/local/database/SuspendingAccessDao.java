/*
 * Declares access-table operations where getAccess returns a Flow and getHostCount, insert and
 * setAccess follow the suspend convention, resuming with a Long or Unit.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SuspendingAccessDao {
    Flow<List<AccessEntity>> getAccess(int uid);

    Object getHostCount(int uid, Continuation<? super Long> continuation);

    Object insert(AccessEntity access, Continuation<? super Unit> continuation);

    Object setAccess(long id, int allowed, Continuation<? super Unit> continuation);
}
