/*
 * Backs the access-table DAO with SQLite statements run through a RoomDatabase. Fixed write
 * queries live in SharedSQLiteStatement holders and are reused: each method acquires the
 * statement, binds arguments in placeholder order, runs it in a transaction that commits only if
 * setTransactionSuccessful was reached, and releases it in a finally block. Entity inserts and
 * whole-row updates go through adapters whose bind methods map AccessEntity getters to columns,
 * writing SQL NULL for the nullable allowed, sent, received and connections fields. Reads turn
 * cursor rows back into AccessEntity objects, either once (getAccess()) or as a Flow that
 * re-queries whenever the access table changes.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessDao_Impl implements AccessDao {
  // Database every statement and transaction runs against; all adapters and shared statements
  // below are tied to it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for one AccessEntity; insert uses it to get the new row id.
  private final EntityInsertionAdapter<AccessEntity> __insertionAdapterOfAccessEntity;

  // Builds and binds the full-row UPDATE keyed by id; update uses it.
  private final EntityDeletionOrUpdateAdapter<AccessEntity> __updateAdapterOfAccessEntity;

  // Each shared statement holds one fixed write query that is reused across calls, so every
  // acquire must be paired with a release for the next call to reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearAccessAll;

  private final SharedSQLiteStatement __preparedStmtOfClearAccess;

  private final SharedSQLiteStatement __preparedStmtOfSetAccess;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUsage;

  private final SharedSQLiteStatement __preparedStmtOfResetUsage;

  // Only wires the adapters and statement holders to the database; no query runs in the
  // constructor.
  public AccessDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessEntity = new EntityInsertionAdapter<AccessEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key chosen by
        // SQLite when id is the row-id primary key, while a non-zero id is stored as given; OR
        // ABORT makes a constraint violation throw and abort the statement.
        return "INSERT OR ABORT INTO `access` (`id`,`uid`,`version`,`protocol`,`daddr`,`dport`,`time`,`allowed`,`block`,`sent`,`received`,`connections`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessEntity entity) {
        // Indexes follow the column list in the query, 1 for id through 12 for connections;
        // reordering columns in createQuery means renumbering every bind here.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        statement.bindLong(4, entity.getProtocol());
        // daddr has no NULL branch, unlike the nullable fields, so the entity must carry a
        // non-null address.
        statement.bindString(5, entity.getDaddr());
        statement.bindLong(6, entity.getDport());
        statement.bindLong(7, entity.getTime());
        // allowed, sent, received and connections are boxed and may be null; null is stored as SQL
        // NULL rather than 0, which updateUsage's IFNULL later treats as a starting value of 0.
        if (entity.getAllowed() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAllowed());
        }
        statement.bindLong(9, entity.getBlock());
        if (entity.getSent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSent());
        }
        if (entity.getReceived() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getReceived());
        }
        if (entity.getConnections() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getConnections());
        }
      }
    };
    this.__updateAdapterOfAccessEntity = new EntityDeletionOrUpdateAdapter<AccessEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity and the thirteenth placeholder repeats id for
        // the WHERE clause; if no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `access` SET `id` = ?,`uid` = ?,`version` = ?,`protocol` = ?,`daddr` = ?,`dport` = ?,`time` = ?,`allowed` = ?,`block` = ?,`sent` = ?,`received` = ?,`connections` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccessEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        statement.bindLong(3, entity.getVersion());
        statement.bindLong(4, entity.getProtocol());
        statement.bindString(5, entity.getDaddr());
        statement.bindLong(6, entity.getDport());
        statement.bindLong(7, entity.getTime());
        if (entity.getAllowed() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAllowed());
        }
        statement.bindLong(9, entity.getBlock());
        if (entity.getSent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSent());
        }
        if (entity.getReceived() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getReceived());
        }
        if (entity.getConnections() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getConnections());
        }
        // Binds the id used in WHERE; slots 1 to 12 mirror the insert binding.
        statement.bindLong(13, entity.getId());
      }
    };
    this.__preparedStmtOfClearAccessAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access";
        return _query;
      }
    };
    this.__preparedStmtOfClearAccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access WHERE uid = ? AND block < 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetAccess = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // allowed is placeholder 1 and id is placeholder 2, so setAccess binds them in that order
        // even though its parameters come the other way round.
        final String _query = "UPDATE access SET allowed = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 and 2 are the sent and received amounts to add, and 3 to 7 are the uid,
        // version, protocol, daddr, dport key; the bind order in updateUsage follows this.
        final String _query = "UPDATE access SET sent = IFNULL(sent, 0) + ?, received = IFNULL(received, 0) + ?, connections = IFNULL(connections, 0) + 1 WHERE uid = ? AND version = ? AND protocol = ? AND daddr = ? AND dport = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NULL, not 0, so the counters read back as null until the next updateUsage adds to them
        // starting from 0.
        final String _query = "UPDATE access SET sent = NULL, received = NULL, connections = NULL WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void clearAccess(final int uid) {
    // Stops this blocking call from running inside a suspending (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccess.acquire();
    // Arguments are bound before the try; the outer finally releases the statement even if
    // execution or the transaction throws.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAccess.release(_stmt);
    }
  }

  // Deletes every access row regardless of uid or block, with nothing to bind.
  @Override
  public void clearAccessAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccessAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAccessAll.release(_stmt);
    }
  }

  // Returns a Flow: the query is bound once here, and each time the access table is invalidated
  // the callable runs the query again and emits a fresh list.
  @Override
  public Flow<List<AccessEntity>> getAccess(final int uid) {
    // At most 250 rows for the uid, newest time first.
    final String _sql = "SELECT * FROM access WHERE uid = ? ORDER BY time DESC LIMIT 250";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // false means the read is not wrapped in a transaction; the table name array is what makes any
    // write to access trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"access"}, new Callable<List<AccessEntity>>() {
      @Override
      public List<AccessEntity> call() throws Exception {
        // Each run fills a new list from a new cursor, and the finally closes that cursor even
        // when a row read fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfDaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "daddr");
          final int _cursorIndexOfDport = CursorUtil.getColumnIndexOrThrow(_cursor, "dport");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
          final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
          // The sent and received columns are read into _tmpUplink and _tmpDownlink and passed in
          // those positions to the AccessEntity constructor.
          final int _cursorIndexOfUplink = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          final int _cursorIndexOfDownlink = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "connections");
          // Sized to the row count; an empty result yields an empty list, never null.
          final List<AccessEntity> _result = new ArrayList<AccessEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final int _tmpProtocol;
            _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
            final String _tmpDaddr;
            _tmpDaddr = _cursor.getString(_cursorIndexOfDaddr);
            final int _tmpDport;
            _tmpDport = _cursor.getInt(_cursorIndexOfDport);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final Integer _tmpAllowed;
            // isNull is checked first so that a NULL allowed becomes null instead of a number.
            if (_cursor.isNull(_cursorIndexOfAllowed)) {
              _tmpAllowed = null;
            } else {
              _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed);
            }
            final int _tmpBlock;
            _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
            final Long _tmpUplink;
            if (_cursor.isNull(_cursorIndexOfUplink)) {
              _tmpUplink = null;
            } else {
              _tmpUplink = _cursor.getLong(_cursorIndexOfUplink);
            }
            final Long _tmpDownlink;
            if (_cursor.isNull(_cursorIndexOfDownlink)) {
              _tmpDownlink = null;
            } else {
              _tmpDownlink = _cursor.getLong(_cursorIndexOfDownlink);
            }
            final Integer _tmpConnections;
            if (_cursor.isNull(_cursorIndexOfConnections)) {
              _tmpConnections = null;
            } else {
              _tmpConnections = _cursor.getInt(_cursorIndexOfConnections);
            }
            // Constructor arguments follow column order from id through connections; both readers
            // in this class must stay in step with the entity constructor.
            _result.add(new AccessEntity(_tmpId,_tmpUid,_tmpVersion,_tmpProtocol,_tmpDaddr,_tmpDport,_tmpTime,_tmpAllowed,_tmpBlock,_tmpUplink,_tmpDownlink,_tmpConnections));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the row id from insertAndReturnId; the transaction commits only after that call
  // returns, so a constraint failure leaves nothing written.
  @Override
  public long insert(final AccessEntity usage) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      _result = __insertionAdapterOfAccessEntity.insertAndReturnId(usage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  // Overwrites all twelve columns of the row whose id matches usage.getId(), nulls included;
  // setAccess and updateUsage change fewer columns without loading the row.
  @Override
  public void update(final AccessEntity usage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccessEntity.handle(usage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking one-shot read of every row with block >= 0 across all uids, ordered by uid, with no
  // row limit.
  @Override
  public List<AccessEntity> getAccess() {
    final String _sql = "SELECT * FROM access WHERE block >= 0 ORDER BY uid";
    // Takes no bind arguments; the finally releases the query object after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfDaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "daddr");
      final int _cursorIndexOfDport = CursorUtil.getColumnIndexOrThrow(_cursor, "dport");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
      final int _cursorIndexOfBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "block");
      final int _cursorIndexOfUplink = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
      final int _cursorIndexOfDownlink = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      final int _cursorIndexOfConnections = CursorUtil.getColumnIndexOrThrow(_cursor, "connections");
      final List<AccessEntity> _result = new ArrayList<AccessEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpProtocol;
        _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
        final String _tmpDaddr;
        _tmpDaddr = _cursor.getString(_cursorIndexOfDaddr);
        final int _tmpDport;
        _tmpDport = _cursor.getInt(_cursorIndexOfDport);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final Integer _tmpAllowed;
        if (_cursor.isNull(_cursorIndexOfAllowed)) {
          _tmpAllowed = null;
        } else {
          _tmpAllowed = _cursor.getInt(_cursorIndexOfAllowed);
        }
        final int _tmpBlock;
        _tmpBlock = _cursor.getInt(_cursorIndexOfBlock);
        final Long _tmpUplink;
        if (_cursor.isNull(_cursorIndexOfUplink)) {
          _tmpUplink = null;
        } else {
          _tmpUplink = _cursor.getLong(_cursorIndexOfUplink);
        }
        final Long _tmpDownlink;
        if (_cursor.isNull(_cursorIndexOfDownlink)) {
          _tmpDownlink = null;
        } else {
          _tmpDownlink = _cursor.getLong(_cursorIndexOfDownlink);
        }
        final Integer _tmpConnections;
        if (_cursor.isNull(_cursorIndexOfConnections)) {
          _tmpConnections = null;
        } else {
          _tmpConnections = _cursor.getInt(_cursorIndexOfConnections);
        }
        _result.add(new AccessEntity(_tmpId,_tmpUid,_tmpVersion,_tmpProtocol,_tmpDaddr,_tmpDport,_tmpTime,_tmpAllowed,_tmpBlock,_tmpUplink,_tmpDownlink,_tmpConnections));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Changes only the allowed column; an id with no row updates nothing.
  @Override
  public void setAccess(final long id, final int allowed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAccess.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, allowed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetAccess.release(_stmt);
    }
  }

  // Example: a row with sent NULL, received 10 and connections 2, given sent 100 and received 5,
  // ends with sent 100, received 15 and connections 3. Every row matching all five key values gets
  // the same increment, and no row is inserted when none matches.
  @Override
  public void updateUsage(final int uid, final int version, final int protocol,
      final String daddr, final int dport, final long sent, final long received) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUsage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sent);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, received);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, uid);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, protocol);
    _argIndex = 6;
    // daddr must equal the stored string exactly for the row to match.
    _stmt.bindString(_argIndex, daddr);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, dport);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUsage.release(_stmt);
    }
  }

  // Clears the counters on every row of the uid, including rows with negative block, and leaves
  // the other columns unchanged.
  @Override
  public void resetUsage(final int uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetUsage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetUsage.release(_stmt);
    }
  }

  // Empty because every column maps to a primitive, a boxed number or a String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
