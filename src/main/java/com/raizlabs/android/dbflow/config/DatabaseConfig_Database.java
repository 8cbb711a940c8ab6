/*
 * Builds this database's definition in its constructor: the migration and table adapters are added
 * first, then the finished definition is handed to the holder.
 */
package com.raizlabs.android.dbflow.config;

import cn.britenor.android.jyq.database.CommunityIdMigration;
import cn.britenor.android.jyq.database.DatabaseConfig;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO_Table;
import cn.britenor.android.jyq.database.object.CommunityMemberDBO_Table;
import cn.britenor.android.jyq.database.object.ReuqestCacheKeyDBO_Table;

/**
 * The database declared by DatabaseConfig (name and version from there) with its three tables.
 * CommunityIdMigration belongs to version 2, the version that brought CommunityGroupDBO's
 * communityId column.
 */
public final class DatabaseConfig_Database extends DatabaseDefinition {

    public DatabaseConfig_Database(DatabaseHolder holder) {
        // Keyed to version 2, so it belongs to an upgrade that reaches that version.
        addMigration(2, new CommunityIdMigration(CommunityGroupDBO.class));
        // Each adapter gets this definition as its owner and is also registered with the holder.
        addModelAdapter(new CommunityGroupDBO_Table(this), holder);
        addModelAdapter(new CommunityMemberDBO_Table(this), holder);
        addModelAdapter(new ReuqestCacheKeyDBO_Table(this), holder);
        // Registered last, so the holder never holds a definition without its adapters.
        holder.putDatabase(this);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return DatabaseConfig.class;
    }

    @Override
    public final String getDatabaseName() {
        // Name and version are read from DatabaseConfig's static fields on each call rather than
        // copied here.
        return DatabaseConfig.databaseName;
    }

    @Override
    public final int getDatabaseVersion() {
        return DatabaseConfig.databaseVersion;
    }
}
