/*
 * Declares the access table's operations: a live per-uid history of the 250 newest rows by time, a
 * one-shot list of rows whose block is non-negative, entity insert and full-row update, deletes, a
 * setter for allowed, and usage counters that either accumulate or reset.
 */
package org.talvadex.firewall.data.local.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface AccessDao {
    @Query("SELECT * FROM access" + " WHERE uid = :uid ORDER BY time DESC LIMIT 250")
    Flow<List<AccessEntity>> getAccess(int uid);

    @Query("SELECT * FROM access"
            + " WHERE block >= 0 ORDER BY uid")
    List<AccessEntity> getAccess();

    @Insert
    long insert(AccessEntity usage);

    @Update
    void update(AccessEntity usage);

    /**
     * Only rows with negative block are removed for the uid; rows with block >= 0 survive, and
     * those are the rows getAccess() lists.
     */
    @Query("DELETE FROM access WHERE uid = :uid AND block < 0")
    void clearAccess(int uid);

    @Query("DELETE FROM access")
    void clearAccessAll();

    @Query("UPDATE access SET allowed = :allowed WHERE id = :id")
    void setAccess(long id, int allowed);

    /**
     * Adds the bytes and one connection to the statistics of the matching row.
     */
    @Query("UPDATE access SET sent = IFNULL(sent, 0) + :sent, received = IFNULL(received, 0) + :received,"
            + " connections = IFNULL(connections, 0) + 1"
            + " WHERE uid = :uid AND version = :version AND protocol = :protocol AND daddr = :daddr AND dport = :dport")
    void updateUsage(int uid, int version, int protocol, String daddr, int dport, long sent, long received);

    /**
     * Sets NULL rather than 0, so the next updateUsage restarts each counter from 0 through
     * IFNULL.
     */
    @Query("UPDATE access SET sent = NULL, received = NULL, connections = NULL WHERE uid = :uid")
    void resetUsage(int uid);
}
