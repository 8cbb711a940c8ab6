// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.config.FlowManager): init(...) stores the
// Context and loads the app's generated GeneratedDatabaseHolder (by name, like the library), which
// registers the databases, their ModelAdapters and migrations. Storage is Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class FlowManager {

    static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;

    private static DatabaseHolder databaseHolder;

    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        if (databaseHolder == null) {
            try {
                databaseHolder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME).newInstance();
            } catch (Exception e) {
                // A missing GeneratedDatabaseHolder throws here, whereas the library only logs a
                // warning and continues.
                throw new IllegalStateException("Cannot load " + DEFAULT_DATABASE_HOLDER_CLASSNAME, e);
            }
        }
    }

    public static void init(Context context) {
        init(new FlowConfig.Builder(context).build());
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("Context is null. Call FlowManager.init() first.");
        }
        return config.getContext();
    }

    private static DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("The database holder is not loaded. Call FlowManager.init() first.");
        }
        return databaseHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabase(databaseClass);
        if (databaseDefinition == null) {
            // In this stub an unregistered database, table or adapter gives
            // IllegalArgumentException, here and in the two lookups below; the library throws its
            // InvalidDBConfiguration instead.
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered.");
        }
        return databaseDefinition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = getDatabaseHolder().getDatabaseForTable(table);
        if (databaseDefinition == null) {
            throw new IllegalArgumentException("Model " + table.getName() + " is not registered with a database.");
        }
        return databaseDefinition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> modelAdapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        if (modelAdapter == null) {
            throw new IllegalArgumentException("No ModelAdapter for " + table.getName());
        }
        return modelAdapter;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * Closes every open database and forgets the Context and the registered databases.
     */
    public static synchronized void destroy() {
        if (databaseHolder != null) {
            for (DatabaseDefinition databaseDefinition : databaseHolder.getDatabaseDefinitions()) {
                databaseDefinition.close();
            }
            databaseHolder.reset();
        }
        databaseHolder = null;
        config = null;
    }
}
