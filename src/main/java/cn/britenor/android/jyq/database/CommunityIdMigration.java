/*
 * Adds an INTEGER communityId column to the CommunityGroupDBO table in DBFlow's pre-migrate step.
 * The column name comes from the generated table property, so the column and its property name
 * stay the same.
 */
package cn.britenor.android.jyq.database;

import cn.britenor.android.jyq.database.object.CommunityGroupDBO;
import cn.britenor.android.jyq.database.object.CommunityGroupDBO_Table;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

/**
 * 迁移前为 CommunityGroupDBO 表添加整型的 communityId 列
 */
public class CommunityIdMigration extends AlterTableMigration<CommunityGroupDBO> {

    public CommunityIdMigration(Class<CommunityGroupDBO> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        addColumn(SQLiteType.INTEGER, CommunityGroupDBO_Table.communityId.getNameAlias().nameRaw());
    }

}
