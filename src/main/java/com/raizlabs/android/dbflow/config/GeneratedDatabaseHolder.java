package com.raizlabs.android.dbflow.config;

/**
 * The app's database registry, in the place where FlowManager.init looks it up by name. It
 * registers the one database, DatabaseConfig.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        new DatabaseConfig_Database(this);
    }
}
