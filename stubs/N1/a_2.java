package N1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for the short name the DAO impls use for androidx.room.util.CursorUtil: a(cursor, name)
 * hands on to CursorUtil.getColumnIndexOrThrow.
 */
public final class a_2 {
  private a_2() {
  }

  public static int a(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
