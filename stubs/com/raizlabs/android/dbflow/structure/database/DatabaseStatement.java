// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.DatabaseStatement): a
// compiled SQL statement whose values are bound as parameters.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindStringOrNull(int index, String value);

    void bindNull(int index);

    void bindDouble(int index, double value);

    long executeInsert();

    long executeUpdateDelete();

    void execute();

    long simpleQueryForLong();

    void close();
}
