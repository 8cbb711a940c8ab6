// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper):
// creates every table of a DatabaseDefinition and runs its migrations. On create and on upgrade it
// runs the CREATE TABLE IF NOT EXISTS statements first, then each migration whose version lies in
// (oldVersion, newVersion], in version order (oldVersion is -1 for a new database).
package com.raizlabs.android.dbflow.structure.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;
import java.util.Map;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper {

    private final DatabaseDefinition databaseDefinition;

    private AndroidDatabase database;

    public FlowSQLiteOpenHelper(Context context, DatabaseDefinition databaseDefinition) {
        super(context, databaseDefinition.getDatabaseFileName(), null, databaseDefinition.getDatabaseVersion());
        this.databaseDefinition = databaseDefinition;
    }

    public synchronized DatabaseWrapper getDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        if (database == null || database.getDatabase() != db) {
            database = AndroidDatabase.from(db);
        }
        return database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AndroidDatabase wrapper = AndroidDatabase.from(db);
        executeTableCreations(wrapper);
        executeMigrations(wrapper, -1, databaseDefinition.getDatabaseVersion());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AndroidDatabase wrapper = AndroidDatabase.from(db);
        executeTableCreations(wrapper);
        executeMigrations(wrapper, oldVersion, newVersion);
    }

    /**
     * Every adapter's table is created and no views are made; DBFlow also checks
     * createWithDatabase, creates views and sets foreign-key support.
     */
    private void executeTableCreations(DatabaseWrapper wrapper) {
        for (ModelAdapter modelAdapter : databaseDefinition.getModelAdapters()) {
            wrapper.execSQL(modelAdapter.getCreationQuery());
        }
    }

    /**
     * These migrations run outside any transaction, and no .sql migration scripts are read from
     * the app's assets; DBFlow's helper wraps the migrations in a transaction and also runs those
     * scripts for each version.
     */
    private void executeMigrations(DatabaseWrapper wrapper, int oldVersion, int newVersion) {
        for (Map.Entry<Integer, List<Migration>> entry : databaseDefinition.getMigrations().entrySet()) {
            int version = entry.getKey();
            if (version > oldVersion && version <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                    migration.onPostMigrate();
                }
            }
        }
    }
}
