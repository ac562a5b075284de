package org.talvadex.firewall.data.local.database;

import flow.Flow;

import result.VoidResult;

import java.util.List;

import coroutines.Continuation;

/**
 * Suspending variant of the access queries: each Object return is the coroutine result or
 * suspension marker, filled through the continuation.
 */
public interface AccessDao2 {
    Flow<List<Access>> getAccess(int uid);

    Object getHostCount(int uid, Continuation<? super Long> continuation);

    Object insert(Access access, Continuation<? super VoidResult> continuation);

    /**
     * Changes the allowed value of the single row with this id.
     */
    Object setAccess(long id, int allowed, Continuation<? super VoidResult> continuation);
}
