/*
 * Stores and reads port-forward rules in the `forward` table through a RoomDatabase. Inserts and
 * both delete variants are blocking. Each first checks that it is not inside a coroutine
 * transaction, then runs its own transaction. Reads come back as a Flow that re-queries whenever
 * Room reports a change to `forward`. The two deletes use separate shared statements that are
 * compiled once and acquired and released around each call.
 */
package org.talvadex.firewall.data.local.database;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForwardDao_Impl implements ForwardDao {
  private final RoomDatabase __db;

  // Binds ForwardEntity fields in column order; reused for every insert.
  private final EntityInsertionAdapter<ForwardEntity> __insertionAdapterOfForwardEntity;

  // Backs the no-argument deleteForward, which empties the table; the _1 statement below backs the
  // filtered overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForward;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForward_1;

  public ForwardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForwardEntity = new EntityInsertionAdapter<ForwardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns a new rowid; a nonzero id that
        // already exists aborts the insert.
        return "INSERT OR ABORT INTO `forward` (`id`,`protocol`,`dport`,`raddr`,`rport`,`ruid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ForwardEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getProtocol());
        statement.bindLong(3, entity.getDport());
        // raddr is the only nullable column; rport and ruid are always bound as numbers.
        if (entity.getRaddr() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRaddr());
        }
        statement.bindLong(5, entity.getRport());
        statement.bindLong(6, entity.getRuid());
      }
    };
    this.__preparedStmtOfDeleteForward = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forward";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForward_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM forward WHERE protocol = ? AND dport = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ForwardEntity forwardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid; on a conflict this throws and the transaction rolls back because it
      // is never marked successful.
      final long _result = __insertionAdapterOfForwardEntity.insertAndReturnId(forwardEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForward(final int protocol, final int dport) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForward_1.acquire();
    int _argIndex = 1;
    // Protocol and dport are bound before the transaction opens; both must match for a row to be
    // deleted.
    _stmt.bindLong(_argIndex, protocol);
    _argIndex = 2;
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
      // Releases the statement even when the delete fails.
      __preparedStmtOfDeleteForward_1.release(_stmt);
    }
  }

  @Override
  public void deleteForward() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForward.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteForward.release(_stmt);
    }
  }

  @Override
  public Flow<List<ForwardEntity>> getForwarding() {
    // Ordered by dport only, so rows sharing a dport come back in no guaranteed order.
    final String _sql = "SELECT * FROM forward ORDER BY dport";
    // Kept for the Flow's lifetime and released in finalize, since each change to `forward`
    // re-runs it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-run is not wrapped in a transaction; the table list drives re-querying.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"forward"}, new Callable<List<ForwardEntity>>() {
      @Override
      @NonNull
      @SuppressWarnings("LocalVariableHidesMemberVariable")
      public List<ForwardEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfDport = CursorUtil.getColumnIndexOrThrow(_cursor, "dport");
          final int _cursorIndexOfRaddr = CursorUtil.getColumnIndexOrThrow(_cursor, "raddr");
          final int _cursorIndexOfRport = CursorUtil.getColumnIndexOrThrow(_cursor, "rport");
          final int _cursorIndexOfRuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ruid");
          final List<ForwardEntity> _result = new ArrayList<ForwardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ForwardEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpProtocol;
            _tmpProtocol = _cursor.getInt(_cursorIndexOfProtocol);
            final int _tmpDport;
            _tmpDport = _cursor.getInt(_cursorIndexOfDport);
            final String _tmpRaddr;
            // A NULL raddr is passed to ForwardEntity as null; the other columns are read as ints.
            if (_cursor.isNull(_cursorIndexOfRaddr)) {
              _tmpRaddr = null;
            } else {
              _tmpRaddr = _cursor.getString(_cursorIndexOfRaddr);
            }
            final int _tmpRport;
            _tmpRport = _cursor.getInt(_cursorIndexOfRport);
            final int _tmpRuid;
            _tmpRuid = _cursor.getInt(_cursorIndexOfRuid);
            _item = new ForwardEntity(_tmpId,_tmpProtocol,_tmpDport,_tmpRaddr,_tmpRport,_tmpRuid);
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

  // Returns an empty list because no TypeConverters are needed for these columns.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
