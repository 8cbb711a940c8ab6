// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.SQLiteType): SQLite column types.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB
}
