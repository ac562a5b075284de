/*
 * Declares blocking log storage: insert returning a rowid, Flow views of all or searched entries,
 * deletion by time cutoff or entry count.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface LogDao {
    long insert(LogEntity logEntity);

    Flow<List<LogEntity>> getLog();

    Flow<List<LogEntity>> searchLog(String search);

    void cleanupLog(long timeBefore);

    void clearLog(int lastEntries);
}
