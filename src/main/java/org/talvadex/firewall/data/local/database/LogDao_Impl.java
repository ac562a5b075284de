/*
 * Implements LogDao over Room for the log table. It inserts one row at a time, deletes rows by uid
 * or by age, and exposes either the whole table or a search over it as Flows of LogEntity lists,
 * newest first. The constructor prepares one insertion adapter and two reusable delete statements,
 * all tied to the same RoomDatabase, and each write runs inside its own transaction on that
 * database. The two readers map cursor rows back to LogEntity in the same column order that the
 * insert binds. Room re-runs those readers whenever the log table changes, so a write through
 * insert, clearLog or cleanupLog reaches collectors of getLog and searchLog without extra calls.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LogDao_Impl implements LogDao {
  /**
   * Database shared by the adapter, both delete statements and both flows; every transaction and
   * query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a LogEntity to the INSERT below and is used only by insert.
   */
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  /**
   * Reusable statement for the delete by uid; each acquire must be paired with a release, as
   * clearLog does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearLog;

  /**
   * Reusable statement for the delete by time, used only by cleanupLog under the same acquire and
   * release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanupLog;

  public LogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets its key from
        // SQLite instead of storing 0; any other id is stored as given. OR ABORT makes a conflict,
        // such as an id already present, fail the statement with an exception rather than replace
        // the row.
        return "INSERT OR ABORT INTO `log` (`id`,`time`,`version`,`protocol`,`flags`,`saddr`,`sport`,`daddr`,`dport`,`dname`,`uid`,`data`,`allowed`,`connection`,`interactive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final LogEntity entity) {
        // Placeholder numbers follow the column list above, from 1 for id to 15 for interactive;
        // reordering either side without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // id and time are bound without a null check; every later field is nullable and is bound
        // as SQL NULL when absent.
        statement.bindLong(2, entity.getTime());
        if (entity.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getVersion());
        }
        if (entity.getProtocol() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getProtocol());
        }
        if (entity.getFlags() == null) {
          statement.bindNull(5);
        } else {
          // flags, saddr, daddr, dname and data are bound as text, and the remaining nullable
          // fields as integers.
          statement.bindString(5, entity.getFlags());
        }
        if (entity.getSaddr() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSaddr());
        }
        if (entity.getSport() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getSport());
        }
        if (entity.getDaddr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDaddr());
        }
        if (entity.getDport() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getDport());
        }
        if (entity.getDname() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDname());
        }
        if (entity.getUid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUid());
        }
        if (entity.getData() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getData());
        }
        if (entity.getAllowed() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getAllowed());
        }
        if (entity.getConnection() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getConnection());
        }
        if (entity.getInteractive() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getInteractive());
        }
      }
    };
    this.__preparedStmtOfClearLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single parameter is the uid whose rows are removed.
        final String _query = "DELETE FROM log WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupLog = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with a cutoff of 1000, a row at 999 is deleted and a row at
        // exactly 1000 stays.
        final String _query = "DELETE FROM log WHERE time < ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LogEntity log) {
    // This Room check throws when the method is called from inside a coroutine-based transaction,
    // where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite row id; if the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfLogEntity.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, and commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  @Override
  public void clearLog(final int uid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement and binds it before the transaction opens; the outer finally
    // returns it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        // Deletes every row with this uid; a uid that has no rows deletes nothing and raises no
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releases only after endTransaction has closed the transaction, so the next call can reuse
      // the same statement.
      __preparedStmtOfClearLog.release(_stmt);
    }
  }

  @Override
  public void cleanupLog(final long time) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release order as clearLog, with the cutoff
    // time as the only parameter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupLog.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    try {
      __db.beginTransaction();
      try {
        // Removes all rows older than the cutoff in one statement, however many there are.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCleanupLog.release(_stmt);
    }
  }

  @Override
  public Flow<List<LogEntity>> getLog() {
    // Newest rows come first; the query fixes no order among rows that share the same time.
    final String _sql = "SELECT * FROM log ORDER BY time DESC";
    // Takes zero arguments; the same acquired query object is re-run on every emission, so it must
    // stay alive as long as the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes the log table: Room runs call() on first collection and again after each change to
    // log, emitting a fresh list each time; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"log"}, new Callable<List<LogEntity>>(
        ) {
      @Override
      @NonNull
      public List<LogEntity> call() {
        // Passes null for the cancellation signal, so a read that has started runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, so the mapping does not depend on the
          // column order of SELECT *; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "saddr");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfDaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "daddr");
          final int _cursorIndexOfDport = CursorUtil.getColumnIndexOrThrow(_cursor, "dport");
          final int _cursorIndexOfDname = CursorUtil.getColumnIndexOrThrow(_cursor, "dname");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
          final int _cursorIndexOfConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "connection");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          // The list is sized from the row count, so it never has to grow while filling.
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final long _tmpId;
            // id and time are read without a null check; the other columns go through isNull so
            // that a NULL stays null instead of reaching the entity as a number.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Integer _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
            }
            final String _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getString(_cursorIndexOfFlags);
            }
            final String _tmpSaddr;
            if (_cursor.isNull(_cursorIndexOfSaddr)) {
              _tmpSaddr = null;
            } else {
              _tmpSaddr = _cursor.getString(_cursorIndexOfSaddr);
            }
            final Integer _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getInt(_cursorIndexOfSport);
            }
            final String _tmpDaddr;
            if (_cursor.isNull(_cursorIndexOfDaddr)) {
              _tmpDaddr = null;
            } else {
              _tmpDaddr = _cursor.getString(_cursorIndexOfDaddr);
            }
            final Integer _tmpDport;
            if (_cursor.isNull(_cursorIndexOfDport)) {
              _tmpDport = null;
            } else {
              _tmpDport = _cursor.getInt(_cursorIndexOfDport);
            }
            final String _tmpDname;
            if (_cursor.isNull(_cursorIndexOfDname)) {
              _tmpDname = null;
            } else {
              _tmpDname = _cursor.getString(_cursorIndexOfDname);
            }
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final Integer _tmpAllowed;
            if (_cursor.isNull(_cursorIndexOfAllowed)) {
              _tmpAllowed = null;
            } else {
              _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed);
            }
            final Integer _tmpConnection;
            if (_cursor.isNull(_cursorIndexOfConnection)) {
              _tmpConnection = null;
            } else {
              _tmpConnection = _cursor.getInt(_cursorIndexOfConnection);
            }
            final Integer _tmpInteractive;
            if (_cursor.isNull(_cursorIndexOfInteractive)) {
              _tmpInteractive = null;
            } else {
              _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
            }
            // Constructor arguments follow the same order as the table columns and the insert
            // bindings.
            _item = new LogEntity(_tmpId,_tmpTime,_tmpVersion,_tmpProtocol,_tmpFlags,_tmpSaddr,_tmpSport,_tmpDaddr,_tmpDport,_tmpDname,_tmpUid,_tmpData,_tmpAllowed,_tmpConnection,_tmpInteractive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a mapping exception, before the list is
          // returned.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool only when the callable is garbage-collected,
        // since until then the flow may re-run it at any time.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<LogEntity>> searchLog(final String search) {
    // One search string is tested against four columns, and a row matches if any test holds. LIKE
    // receives the string exactly as passed, so partial matches need the caller to add % or _
    // wildcards; for example, "%dns%" matches a dname of "dns.example" through the second test.
    final String _sql = "SELECT * FROM log WHERE daddr LIKE ? OR dname LIKE ? OR dport = ? OR uid = ? ORDER BY time DESC";
    // Declares four placeholders, all of which receive the same value below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The value is bound before the flow is built, so every re-run of the query searches for the
    // same string.
    _statement.bindString(_argIndex, search);
    _argIndex = 2;
    _statement.bindString(_argIndex, search);
    _argIndex = 3;
    _statement.bindString(_argIndex, search);
    _argIndex = 4;
    _statement.bindString(_argIndex, search);
    // Uses the same observation of the log table as getLog, so a change to log re-runs this search
    // and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"log"}, new Callable<List<LogEntity>>(
        ) {
      @Override
      @NonNull
      public List<LogEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
          final int _cursorIndexOfSaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "saddr");
          final int _cursorIndexOfSport = CursorUtil.getColumnIndexOrThrow(_cursor, "sport");
          final int _cursorIndexOfDaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "daddr");
          final int _cursorIndexOfDport = CursorUtil.getColumnIndexOrThrow(_cursor, "dport");
          final int _cursorIndexOfDname = CursorUtil.getColumnIndexOrThrow(_cursor, "dname");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
          final int _cursorIndexOfConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "connection");
          final int _cursorIndexOfInteractive = CursorUtil.getColumnIndexOrThrow(_cursor, "interactive");
          // This row mapping matches getLog line for line, so any change to the column reads must
          // be made in both places.
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final Integer _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            }
            final Integer _tmpProtocol;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null;
            } else {
              _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
            }
            final String _tmpFlags;
            if (_cursor.isNull(_cursorIndexOfFlags)) {
              _tmpFlags = null;
            } else {
              _tmpFlags = _cursor.getString(_cursorIndexOfFlags);
            }
            final String _tmpSaddr;
            if (_cursor.isNull(_cursorIndexOfSaddr)) {
              _tmpSaddr = null;
            } else {
              _tmpSaddr = _cursor.getString(_cursorIndexOfSaddr);
            }
            final Integer _tmpSport;
            if (_cursor.isNull(_cursorIndexOfSport)) {
              _tmpSport = null;
            } else {
              _tmpSport = _cursor.getInt(_cursorIndexOfSport);
            }
            final String _tmpDaddr;
            if (_cursor.isNull(_cursorIndexOfDaddr)) {
              _tmpDaddr = null;
            } else {
              _tmpDaddr = _cursor.getString(_cursorIndexOfDaddr);
            }
            final Integer _tmpDport;
            if (_cursor.isNull(_cursorIndexOfDport)) {
              _tmpDport = null;
            } else {
              _tmpDport = _cursor.getInt(_cursorIndexOfDport);
            }
            final String _tmpDname;
            if (_cursor.isNull(_cursorIndexOfDname)) {
              _tmpDname = null;
            } else {
              _tmpDname = _cursor.getString(_cursorIndexOfDname);
            }
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final Integer _tmpAllowed;
            if (_cursor.isNull(_cursorIndexOfAllowed)) {
              _tmpAllowed = null;
            } else {
              _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed);
            }
            final Integer _tmpConnection;
            if (_cursor.isNull(_cursorIndexOfConnection)) {
              _tmpConnection = null;
            } else {
              _tmpConnection = _cursor.getInt(_cursorIndexOfConnection);
            }
            final Integer _tmpInteractive;
            if (_cursor.isNull(_cursorIndexOfInteractive)) {
              _tmpInteractive = null;
            } else {
              _tmpInteractive = _cursor.getInt(_cursorIndexOfInteractive);
            }
            _item = new LogEntity(_tmpId,_tmpTime,_tmpVersion,_tmpProtocol,_tmpFlags,_tmpSaddr,_tmpSport,_tmpDaddr,_tmpDport,_tmpDname,_tmpUid,_tmpData,_tmpAllowed,_tmpConnection,_tmpInteractive);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred here for the same reason as in getLog.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no type converters are needed: every column maps to long,
    // Integer or String.
    return Collections.emptyList();
  }
}
