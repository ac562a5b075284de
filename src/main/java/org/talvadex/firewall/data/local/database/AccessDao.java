package org.talvadex.firewall.data.local.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import flow.Flow;

import java.util.List;

@Dao
public interface AccessDao {
    /**
     * Returns only the 250 newest rows for the uid, newest first; older rows stay stored but are
     * never emitted.
     */
    @Query("SELECT * FROM access" + " WHERE uid = :uid ORDER BY time DESC LIMIT 250")
    Flow<List<AccessEntity>> getAccess(int uid);

    /**
     * Skips rows with a negative block value, so rows that clearAccess can delete are never
     * returned here.
     */
    @Query("SELECT * FROM access"
            + " WHERE block >= 0 ORDER BY uid")
    List<AccessEntity> getAccess();

    @Insert
    long insert(AccessEntity usage);

    @Update
    void update(AccessEntity usage);

    @Query("DELETE FROM access WHERE uid = :uid AND block < 0")
    void clearAccess(int uid);

    @Query("DELETE FROM access")
    void clearAccessAll();
}
