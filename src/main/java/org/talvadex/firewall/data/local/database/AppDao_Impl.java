/*
 * Backs the app-table DAO with SQLite: insert binds an AppEntity through an adapter and returns
 * its row id, getApp reads at most one row matching a package name, and clearApps deletes every
 * row with a reused shared statement. Writes run in a transaction that commits only when the
 * statement succeeds, and each acquired statement or cursor is released in a finally block.
 */
package org.talvadex.firewall.data.local.database;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppEntity> __insertionAdapterOfAppEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearApps;

  public AppDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so SQLite can pick the key; system, internet and
        // enabled are bound as integers from their getters.
        return "INSERT OR ABORT INTO `app` (`id`,`packageName`,`label`,`system`,`internet`,`enabled`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AppEntity entity) {
        statement.bindLong(1, entity.getId());
        // packageName and label may be null and are written as SQL NULL.
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        statement.bindLong(4, entity.getSystem());
        statement.bindLong(5, entity.getInternet());
        statement.bindLong(6, entity.getEnabled());
      }
    };
    this.__preparedStmtOfClearApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app";
        return _query;
      }
    };
  }

  // Removes all app rows in one statement; the shared statement is released even if the delete
  // throws.
  @Override
  public void clearApps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearApps.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearApps.release(_stmt);
    }
  }

  @Override
  public AppEntity getApp(final String packageName) {
    final String _sql = "SELECT * FROM app WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query compares with =, so the lookup is exact and case-sensitive under SQLite's default
    // BINARY collation.
    _statement.bindString(_argIndex, packageName);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "system");
      final int _cursorIndexOfInternet = CursorUtil.getColumnIndexOrThrow(_cursor, "internet");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final AppEntity _result;
      // Only the first matching row is read; any further matches are ignored, and no match returns
      // null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPackageName;
        // packageName and label keep SQL NULL as null; the three int columns are read directly.
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _tmpPackageName = null;
        } else {
          _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        final int _tmpSystem;
        _tmpSystem = _cursor.getInt(_cursorIndexOfSystem);
        final int _tmpInternet;
        _tmpInternet = _cursor.getInt(_cursorIndexOfInternet);
        final int _tmpEnabled;
        _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
        _result = new AppEntity(_tmpId,_tmpPackageName,_tmpLabel,_tmpSystem,_tmpInternet,_tmpEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the new row id; an INSERT OR ABORT conflict throws before setTransactionSuccessful, so
  // the transaction ends without committing.
  @Override
  public long insert(final AppEntity app) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfAppEntity.insertAndReturnId(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Empty because every column is a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
