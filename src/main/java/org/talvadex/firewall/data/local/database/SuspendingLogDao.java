/*
 * Declares the suspending form of log storage. Each Object-returning method takes a Continuation
 * and completes with Unit, so insert yields no rowid. getLog returns a Flow filtered by five
 * per-level flags.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SuspendingLogDao {
    Object insert(LogEntity logEntry, Continuation<? super Unit> continuation);

    Flow<List<LogEntity>> getLog(boolean allowInfo, boolean allowWarning, boolean allowError, boolean allowDebug, boolean allowVerbose);

    Object cleanupLog(long timeBefore, Continuation<? super Unit> continuation);

    Object clearLog(int lastEntries, Continuation<? super Unit> continuation);
}
