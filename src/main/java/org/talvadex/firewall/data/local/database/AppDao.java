/*
 * Declares app-table operations: find one app by package name, insert one returning its id, delete
 * all.
 */
package org.talvadex.firewall.data.local.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface AppDao {
    @Query("SELECT * FROM app WHERE packageName = :packageName")
    AppEntity getApp(String packageName);

    @Insert
    long insert(AppEntity app);

    @Query("DELETE FROM app")
    void clearApps();
}
