// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.migration.BaseMigration).
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
