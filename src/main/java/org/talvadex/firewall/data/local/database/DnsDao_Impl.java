/*
 * Stores and reads DNS answer records in the `dns` table through a RoomDatabase. Blocking methods
 * (insert, clearDns) check that they are not called inside a coroutine transaction and then run
 * their own transaction. The Continuation-taking methods (cleanupExpiredRecords, getQName) wrap
 * their work in a Callable and hand it to CoroutinesRoom.execute. The Flow methods re-run their
 * query whenever Room reports a change to `dns`. Shared delete statements are compiled once and
 * must be acquired and released around each use.
 */
package org.talvadex.firewall.data.local.database;

import androidx.room.CoroutinesRoom;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DnsDao_Impl implements DnsDao {
  // Single database handle behind every statement and transaction in this class.
  private final RoomDatabase __db;

  // Binds DnsEntity fields in column order for the INSERT below; it is reused for every insert.
  private final EntityInsertionAdapter<DnsEntity> __insertionAdapterOfDnsEntity;

  // Both shared statements are compiled once and reused; each acquire must be matched by a release
  // or later callers get a fresh compile.
  private final SharedSQLiteStatement __preparedStmtOfClearDns;

  private final SharedSQLiteStatement __preparedStmtOfCleanupExpiredRecords;

  public DnsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDnsEntity = new EntityInsertionAdapter<DnsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid: id 0 gives a
        // new row, while id 5 is written as 5 and aborts if row 5 already exists.
        return "INSERT OR ABORT INTO `dns` (`id`,`time`,`qname`,`aname`,`resource`,`ttl`,`uid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DnsEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        statement.bindString(3, entity.getQname());
        statement.bindString(4, entity.getAname());
        statement.bindString(5, entity.getResource());
        statement.bindLong(6, entity.getTtl());
        // uid is a nullable Integer, so a missing uid is stored as SQL NULL; getDns maps NULL back
        // to null.
        if (entity.getUid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUid());
        }
      }
    };
    this.__preparedStmtOfClearDns = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dns";
        return _query;
      }
    };
    this.__preparedStmtOfCleanupExpiredRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strict comparison: a row with time 1000 and ttl 60 is deleted when currentTime is 1061
        // but kept at 1060; currentTime must use the same unit as time and ttl.
        final String _query = "DELETE FROM dns WHERE time + ttl < ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DnsEntity entity) {
    // Throws if called from inside a suspending transaction, where this blocking call must not
    // run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite assigned; on an ABORT conflict this throws,
      // setTransactionSuccessful is skipped, and endTransaction rolls back.
      final long _result = __insertionAdapterOfDnsEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearDns() {
    __db.assertNotSuspendingTransaction();
    // The outer finally releases the statement even if the transaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDns.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDns.release(_stmt);
    }
  }

  // Follows the Kotlin suspend convention: the Object result is either Unit or the suspension
  // marker, with the outcome delivered through $completion.
  @Override
  public Object cleanupExpiredRecords(final long currentTime,
      final Continuation<? super Unit> $completion) throws Exception {
    final RoomDatabase _db = __db;
    final Callable<Unit> _callable = new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupExpiredRecords.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, currentTime);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCleanupExpiredRecords.release(_stmt);
        }
      }
    };
    final Object _out;
    // Passing true runs the callable inside a Room transaction context, on Room's transaction
    // dispatcher.
    _out = CoroutinesRoom.execute(_db, true, _callable, $completion);
    return _out;
  }

  @Override
  public Flow<List<DnsEntity>> getDns() {
    // Rows are grouped by resource and sorted by qname within each group.
    final String _sql = "SELECT * FROM dns ORDER BY resource, qname";
    // No arguments to bind; the query object is kept for the Flow's lifetime and released only in
    // finalize, because every change to `dns` re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-run is not wrapped in a transaction; the table list is what ties
    // invalidation to this Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dns"}, new Callable<List<DnsEntity>>() {
      @Override
      @NonNull
      @SuppressWarnings("LocalVariableHidesMemberVariable")
      public List<DnsEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name on every run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfQname = CursorUtil.getColumnIndexOrThrow(_cursor, "qname");
          final int _cursorIndexOfAname = CursorUtil.getColumnIndexOrThrow(_cursor, "aname");
          final int _cursorIndexOfResource = CursorUtil.getColumnIndexOrThrow(_cursor, "resource");
          final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "ttl");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final List<DnsEntity> _result = new ArrayList<DnsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DnsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpQname;
            _tmpQname = _cursor.getString(_cursorIndexOfQname);
            final String _tmpAname;
            _tmpAname = _cursor.getString(_cursorIndexOfAname);
            final String _tmpResource;
            _tmpResource = _cursor.getString(_cursorIndexOfResource);
            final int _tmpTtl;
            // ttl is read back as an int although it is bound as a long, so stored values above
            // the int range do not survive the round trip.
            _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
            final Integer _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            }
            _item = new DnsEntity(_tmpId,_tmpTime,_tmpQname,_tmpAname,_tmpResource,_tmpTtl,_tmpUid);
            _result.add(_item);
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

  @Override
  public Object getQName(final int uid, final String resource,
      final Continuation<? super String> $completion) throws Exception {
    // Picks one qname for a resource, preferring rows owned by the given uid and then the
    // alphabetically first. With rows (uid 10, "b.com") and (uid 20, "a.com") for resource R, uid
    // 10 yields "b.com" and uid 30 yields "a.com"; no matching row yields null.
    final String _sql = "\n"
            + "        SELECT d.qname \n"
            + "        FROM dns d \n"
            + "        WHERE d.resource = ? \n"
            + "        ORDER BY CASE WHEN d.uid = ? THEN 0 ELSE 1 END, d.qname \n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, resource);
    _argIndex = 2;
    // The uid fills the second placeholder, inside the ORDER BY CASE, not a WHERE filter, so other
    // uids' rows are still candidates.
    _statement.bindLong(_argIndex, uid);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    final RoomDatabase _db = __db;
    final Callable<String> _callable = new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here after its single run, unlike the Flow queries, which release theirs in
          // finalize.
          _statement.release();
        }
      }
    };
    final Object _out;
    _out = CoroutinesRoom.execute(_db, false, _cancellationSignal, _callable, $completion);
    return _out;
  }

  @Override
  public Flow<List<String>> getAlternateQNames(final String qname) {
    // Self-join: for every row named qname, collects the qnames of other rows (different id) with
    // the same resource. With rows (1,"a",R), (2,"b",R), (3,"a",R) and qname "a", the result is
    // ["a","b"], since row 3 pairs with row 1.
    final String _sql = "\n"
            + "        SELECT DISTINCT d2.qname \n"
            + "        FROM dns d1 \n"
            + "        JOIN dns d2 ON d2.resource = d1.resource AND d2.id != d1.id \n"
            + "        WHERE d1.qname = ? \n"
            + "        ORDER BY d2.qname\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, qname);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dns"}, new Callable<List<String>>() {
      @Override
      @NonNull
      @SuppressWarnings("LocalVariableHidesMemberVariable")
      public List<String> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.getString(0);
            _result.add(_item);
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

  // Returns an empty list because the DnsEntity columns map to plain types without TypeConverters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
