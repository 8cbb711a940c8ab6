// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.DatabaseWrapper): the
// database handle passed to transactions, migrations and ModelAdapter.exists.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {

    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);
}
