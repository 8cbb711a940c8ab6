// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.FlowCursor): a
// CursorWrapper whose ...OrDefault getters give the type's default (null, 0) when the column is
// missing from the cursor or its value is NULL.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public static FlowCursor from(Cursor cursor) {
        if (cursor instanceof FlowCursor) {
            return (FlowCursor) cursor;
        }
        return new FlowCursor(cursor);
    }

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public String getStringOrDefault(int index, String defValue) {
        if (index != -1 && !isNull(index)) {
            return getString(index);
        }
        return defValue;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(getColumnIndex(columnName), null);
    }

    public int getIntOrDefault(int index, int defValue) {
        if (index != -1 && !isNull(index)) {
            return getInt(index);
        }
        return defValue;
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(getColumnIndex(columnName), 0);
    }

    public long getLongOrDefault(int index, long defValue) {
        if (index != -1 && !isNull(index)) {
            return getLong(index);
        }
        return defValue;
    }

    public long getLongOrDefault(String columnName) {
        return getLongOrDefault(getColumnIndex(columnName), 0L);
    }

    /**
     * SQLite keeps booleans as integers; 1 is true.
     */
    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
