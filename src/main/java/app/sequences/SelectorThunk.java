package app.sequences;

import android.database.Cursor;

import app.functions.Thunk;

import org.talvadex.firewall.core.adapter.AdapterLog;

/**
 * The result depends on kind: 0 returns the stored value unchanged, and any other kind casts value
 * to a Cursor and returns AdapterLog.fromCursor on it.
 */
public final class SelectorThunk implements Thunk {

    public final int kind;

    public SelectorThunk(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object value;

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return value;
            default:
                // A value that is not a Cursor makes this cast throw ClassCastException.
                return AdapterLog.fromCursor((Cursor) value);
        }
    }
}
