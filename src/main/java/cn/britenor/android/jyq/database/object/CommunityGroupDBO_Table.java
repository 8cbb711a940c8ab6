/*
 * Maps CommunityGroupDBO objects to and from the CommunityGroupDBO SQLite table through DBFlow's
 * ModelAdapter. The static Property fields name the five columns for typed queries. The query
 * strings, the bind methods and loadFromCursor all list those columns in one order, because each
 * bind fills placeholders by position. Rows are keyed by id: it is the primary key in the creation
 * query and the only condition used for update, delete and existence checks.
 */
package cn.britenor.android.jyq.database.object;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CommunityGroupDBO_Table extends ModelAdapter<CommunityGroupDBO> {

    public static final Property<Long> id = new Property<>(CommunityGroupDBO.class, "id");

    public static final Property<Integer> communityId = new Property<>(CommunityGroupDBO.class, "communityId");

    public static final Property<Integer> creatorUserId = new Property<>(CommunityGroupDBO.class, "creatorUserId");

    public static final Property<String> name = new Property<>(CommunityGroupDBO.class, "name");

    public static final Property<Integer> memberCount = new Property<>(CommunityGroupDBO.class, "memberCount");

    /**
     * Keeps the same column order as the insert and creation queries; getAllColumnProperties
     * returns this one shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, communityId, creatorUserId, name, memberCount};

    public CommunityGroupDBO_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CommunityGroupDBO> getModelClass() {
        return CommunityGroupDBO.class;
    }

    @Override
    public final String getTableName() {
        return "`CommunityGroupDBO`";
    }

    @Override
    public final CommunityGroupDBO newInstance() {
        return new CommunityGroupDBO();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are absent, so both name and `name` reach the
        // same case; any other column name, such as one from another table, falls through to the
        // exception.
        String columnNm = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnNm) {

            case "`id`": {
                return id;
            }
            case "`communityId`": {
                return communityId;
            }
            case "`creatorUserId`": {
                return creatorUserId;
            }
            case "`name`": {
                return name;
            }
            case "`memberCount`": {
                return memberCount;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, CommunityGroupDBO model) {

        contentValues.put("`id`", model.getId());
        contentValues.put("`communityId`", model.getCommunityId());
        contentValues.put("`creatorUserId`", model.getCreatorUserId());
        contentValues.put("`name`", model.getName());
        contentValues.put("`memberCount`", model.getMemberCount());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sql, CommunityGroupDBO model, int start) {

        // Positions are offset by start: with start 0 the five values fill placeholders 1 to 5 of
        // the insert query, id first, and a larger start shifts every position by that amount.
        sql.bindLong(start + 1, model.getId());
        sql.bindLong(start + 2, model.getCommunityId());
        sql.bindLong(start + 3, model.getCreatorUserId());
        sql.bindStringOrNull(start + 4, model.getName());
        sql.bindLong(start + 5, model.getMemberCount());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sql, CommunityGroupDBO model) {

        // Placeholders 1 to 5 fill the SET list in insert order.
        sql.bindLong(1, model.getId());
        sql.bindLong(2, model.getCommunityId());
        sql.bindLong(3, model.getCreatorUserId());
        sql.bindStringOrNull(4, model.getName());
        sql.bindLong(5, model.getMemberCount());
        // Position 6 is the WHERE `id`=? and reuses the model's id, so the update targets the row
        // whose key equals it.
        sql.bindLong(6, model.getId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sql, CommunityGroupDBO model) {

        // The delete query has a single placeholder, the id.
        sql.bindLong(1, model.getId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CommunityGroupDBO`(`id`,`communityId`,`creatorUserId`,`name`,`memberCount`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CommunityGroupDBO` SET `id`=?,`communityId`=?,`creatorUserId`=?,`name`=?,`memberCount`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CommunityGroupDBO` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table as it is, so this statement adds no columns to a
        // table that is already there; CommunityIdMigration adds communityId through ALTER TABLE.
        return "CREATE TABLE IF NOT EXISTS `CommunityGroupDBO`(`id` INTEGER, `communityId` INTEGER, `creatorUserId` INTEGER, `name` TEXT, `memberCount` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CommunityGroupDBO model) {

        // Each getXOrDefault call falls back to a default when the cursor lacks the column or
        // holds NULL, so a partial projection still loads without throwing.
        model.setId(cursor.getLongOrDefault("id"));
        model.setCommunityId(cursor.getIntOrDefault("communityId"));
        model.setCreatorUserId(cursor.getIntOrDefault("creatorUserId"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setMemberCount(cursor.getIntOrDefault("memberCount"));
    }

    @Override
    public final boolean exists(CommunityGroupDBO model, DatabaseWrapper wrapper) {
        // Counts the rows that match the id clause and returns true when there is at least one.
        return SQLite.selectCountOf().from(CommunityGroupDBO.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CommunityGroupDBO model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Long.valueOf boxes the id for the typed Property<Long>; exists uses this same clause.
        clause.and(id.eq(Long.valueOf(model.getId())));
        return clause;
    }
}
