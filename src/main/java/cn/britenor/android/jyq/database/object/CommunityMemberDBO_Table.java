/*
 * Maps CommunityMemberDBO objects to and from the CommunityMemberDBO SQLite table through DBFlow's
 * ModelAdapter. Sixteen static Property fields name the columns for typed queries.
 * ALL_COLUMN_PROPERTIES, the insert, update and creation queries, and every bind and load method
 * list them in one order, because binds fill placeholders by position. Rows are keyed by userId,
 * not id: userId is the primary key in the creation query and the only condition for update,
 * delete, exists and getPrimaryConditionClause, while id is stored as an ordinary column. The
 * boolean isSelected is stored as the INTEGER 1 or 0.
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

public final class CommunityMemberDBO_Table extends ModelAdapter<CommunityMemberDBO> {

    /**
     * Here id is an ordinary stored value and does not identify the row; userId does.
     */
    public static final Property<Long> id = new Property<>(CommunityMemberDBO.class, "id");

    /**
     * The primary key: updates, deletes and existence checks all match on this column alone.
     */
    public static final Property<Integer> userId = new Property<>(CommunityMemberDBO.class, "userId");

    public static final Property<Integer> communityId = new Property<>(CommunityMemberDBO.class, "communityId");

    public static final Property<String> userName = new Property<>(CommunityMemberDBO.class, "userName");

    public static final Property<String> profilePhoto = new Property<>(CommunityMemberDBO.class, "profilePhoto");

    public static final Property<String> remark = new Property<>(CommunityMemberDBO.class, "remark");

    public static final Property<Integer> roleId = new Property<>(CommunityMemberDBO.class, "roleId");

    public static final Property<Integer> groupId = new Property<>(CommunityMemberDBO.class, "groupId");

    public static final Property<String> pinyin = new Property<>(CommunityMemberDBO.class, "pinyin");

    public static final Property<String> pinyinFirstLetter = new Property<>(CommunityMemberDBO.class, "pinyinFirstLetter");

    /**
     * Typed as Boolean, but the column is INTEGER and the bind methods write 1 or 0 into it.
     */
    public static final Property<Boolean> isSelected = new Property<>(CommunityMemberDBO.class, "isSelected");

    public static final Property<String> objectJsonString = new Property<>(CommunityMemberDBO.class, "objectJsonString");

    public static final Property<String> groupName = new Property<>(CommunityMemberDBO.class, "groupName");

    public static final Property<String> groupRemark = new Property<>(CommunityMemberDBO.class, "groupRemark");

    public static final Property<String> roleName = new Property<>(CommunityMemberDBO.class, "roleName");

    public static final Property<String> blockTypes = new Property<>(CommunityMemberDBO.class, "blockTypes");

    /**
     * Has the same sixteen-column order as the insert, update and creation queries;
     * getAllColumnProperties hands out this one shared array.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userId, communityId, userName, profilePhoto, remark, roleId, groupId, pinyin, pinyinFirstLetter, isSelected, objectJsonString, groupName, groupRemark, roleName, blockTypes};

    public CommunityMemberDBO_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CommunityMemberDBO> getModelClass() {
        return CommunityMemberDBO.class;
    }

    @Override
    public final String getTableName() {
        return "`CommunityMemberDBO`";
    }

    @Override
    public final CommunityMemberDBO newInstance() {
        return new CommunityMemberDBO();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks when they are missing, so userId and `userId` both match;
        // any name outside these sixteen columns throws IllegalArgumentException.
        String columnNm = com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(columnName);
        switch (columnNm) {

            case "`id`": {
                return id;
            }
            case "`userId`": {
                return userId;
            }
            case "`communityId`": {
                return communityId;
            }
            case "`userName`": {
                return userName;
            }
            case "`profilePhoto`": {
                return profilePhoto;
            }
            case "`remark`": {
                return remark;
            }
            case "`roleId`": {
                return roleId;
            }
            case "`groupId`": {
                return groupId;
            }
            case "`pinyin`": {
                return pinyin;
            }
            case "`pinyinFirstLetter`": {
                return pinyinFirstLetter;
            }
            case "`isSelected`": {
                return isSelected;
            }
            case "`objectJsonString`": {
                return objectJsonString;
            }
            case "`groupName`": {
                return groupName;
            }
            case "`groupRemark`": {
                return groupRemark;
            }
            case "`roleName`": {
                return roleName;
            }
            case "`blockTypes`": {
                return blockTypes;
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
    public final void bindToInsertValues(ContentValues contentValues, CommunityMemberDBO model) {

        contentValues.put("`id`", model.getId());
        contentValues.put("`userId`", model.getUserId());
        contentValues.put("`communityId`", model.getCommunityId());
        contentValues.put("`userName`", model.getUserName());
        contentValues.put("`profilePhoto`", model.getProfilePhoto());
        contentValues.put("`remark`", model.getRemark());
        contentValues.put("`roleId`", model.getRoleId());
        contentValues.put("`groupId`", model.getGroupId());
        contentValues.put("`pinyin`", model.getPinyin());
        contentValues.put("`pinyinFirstLetter`", model.getPinyinFirstLetter());
        // Stores 1 or 0 rather than a boolean, to match the INTEGER column and the statement binds
        // below.
        contentValues.put("`isSelected`", model.isSelected() ? 1 : 0);
        contentValues.put("`objectJsonString`", model.getObjectJsonString());
        contentValues.put("`groupName`", model.getGroupName());
        contentValues.put("`groupRemark`", model.getGroupRemark());
        contentValues.put("`roleName`", model.getRoleName());
        contentValues.put("`blockTypes`", model.getBlockTypes());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sql, CommunityMemberDBO model, int start) {

        // With start 0 the sixteen values fill placeholders 1 to 16 in the insert query's column
        // order, id first and blockTypes last; a nonzero start shifts every position by that
        // amount.
        sql.bindLong(start + 1, model.getId());
        sql.bindLong(start + 2, model.getUserId());
        sql.bindLong(start + 3, model.getCommunityId());
        sql.bindStringOrNull(start + 4, model.getUserName());
        sql.bindStringOrNull(start + 5, model.getProfilePhoto());
        sql.bindStringOrNull(start + 6, model.getRemark());
        sql.bindLong(start + 7, model.getRoleId());
        sql.bindLong(start + 8, model.getGroupId());
        sql.bindStringOrNull(start + 9, model.getPinyin());
        sql.bindStringOrNull(start + 10, model.getPinyinFirstLetter());
        // Gives true as 1 and false as 0, the same encoding as bindToInsertValues.
        sql.bindLong(start + 11, model.isSelected() ? 1L : 0L);
        sql.bindStringOrNull(start + 12, model.getObjectJsonString());
        sql.bindStringOrNull(start + 13, model.getGroupName());
        sql.bindStringOrNull(start + 14, model.getGroupRemark());
        sql.bindStringOrNull(start + 15, model.getRoleName());
        sql.bindStringOrNull(start + 16, model.getBlockTypes());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sql, CommunityMemberDBO model) {

        // Positions 1 to 16 fill the SET list in the same order as the insert binds.
        sql.bindLong(1, model.getId());
        sql.bindLong(2, model.getUserId());
        sql.bindLong(3, model.getCommunityId());
        sql.bindStringOrNull(4, model.getUserName());
        sql.bindStringOrNull(5, model.getProfilePhoto());
        sql.bindStringOrNull(6, model.getRemark());
        sql.bindLong(7, model.getRoleId());
        sql.bindLong(8, model.getGroupId());
        sql.bindStringOrNull(9, model.getPinyin());
        sql.bindStringOrNull(10, model.getPinyinFirstLetter());
        sql.bindLong(11, model.isSelected() ? 1L : 0L);
        sql.bindStringOrNull(12, model.getObjectJsonString());
        sql.bindStringOrNull(13, model.getGroupName());
        sql.bindStringOrNull(14, model.getGroupRemark());
        sql.bindStringOrNull(15, model.getRoleName());
        sql.bindStringOrNull(16, model.getBlockTypes());
        // Position 17 is the WHERE `userId`=? and takes the model's userId, so the update rewrites
        // the row whose key equals it. Position 2 writes that same value back into userId, so the
        // key stays the same.
        sql.bindLong(17, model.getUserId());
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sql, CommunityMemberDBO model) {

        // Deletion matches on userId alone, so the row with that key is removed whatever its id or
        // communityId holds.
        sql.bindLong(1, model.getUserId());
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CommunityMemberDBO`(`id`,`userId`,`communityId`,`userName`,`profilePhoto`,`remark`,`roleId`,`groupId`,`pinyin`,`pinyinFirstLetter`,`isSelected`,`objectJsonString`,`groupName`,`groupRemark`,`roleName`,`blockTypes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CommunityMemberDBO` SET `id`=?,`userId`=?,`communityId`=?,`userName`=?,`profilePhoto`=?,`remark`=?,`roleId`=?,`groupId`=?,`pinyin`=?,`pinyinFirstLetter`=?,`isSelected`=?,`objectJsonString`=?,`groupName`=?,`groupRemark`=?,`roleName`=?,`blockTypes`=? WHERE `userId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CommunityMemberDBO` WHERE `userId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(`userId`) makes userId unique, so a plain insert with a userId that already
        // exists fails on the constraint instead of adding a second row.
        return "CREATE TABLE IF NOT EXISTS `CommunityMemberDBO`(`id` INTEGER, `userId` INTEGER, `communityId` INTEGER, `userName` TEXT, `profilePhoto` TEXT, `remark` TEXT, `roleId` INTEGER, `groupId` INTEGER, `pinyin` TEXT, `pinyinFirstLetter` TEXT, `isSelected` INTEGER, `objectJsonString` TEXT, `groupName` TEXT, `groupRemark` TEXT, `roleName` TEXT, `blockTypes` TEXT, PRIMARY KEY(`userId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CommunityMemberDBO model) {

        // Each getXOrDefault call falls back to a default when the cursor lacks the column or
        // holds NULL, so a cursor with only some of the columns still loads.
        model.setId(cursor.getLongOrDefault("id"));
        model.setUserId(cursor.getIntOrDefault("userId"));
        model.setCommunityId(cursor.getIntOrDefault("communityId"));
        model.setUserName(cursor.getStringOrDefault("userName"));
        model.setProfilePhoto(cursor.getStringOrDefault("profilePhoto"));
        model.setRemark(cursor.getStringOrDefault("remark"));
        model.setRoleId(cursor.getIntOrDefault("roleId"));
        model.setGroupId(cursor.getIntOrDefault("groupId"));
        model.setPinyin(cursor.getStringOrDefault("pinyin"));
        model.setPinyinFirstLetter(cursor.getStringOrDefault("pinyinFirstLetter"));
        // isSelected is read by hand. An index of -1 means the cursor has no such column, and that
        // case and a NULL value both become false. Otherwise FlowCursor.getBoolean turns the
        // stored integer back into a boolean.
        int isSelectedIndex = cursor.getColumnIndex("isSelected");
        if (isSelectedIndex != -1 && !cursor.isNull(isSelectedIndex)) {
            model.setSelected(cursor.getBoolean(isSelectedIndex));
        } else {
            model.setSelected(false);
        }
        model.setObjectJsonString(cursor.getStringOrDefault("objectJsonString"));
        model.setGroupName(cursor.getStringOrDefault("groupName"));
        model.setGroupRemark(cursor.getStringOrDefault("groupRemark"));
        model.setRoleName(cursor.getStringOrDefault("roleName"));
        model.setBlockTypes(cursor.getStringOrDefault("blockTypes"));
    }

    @Override
    public final boolean exists(CommunityMemberDBO model, DatabaseWrapper wrapper) {
        // Counts the rows that match the userId clause and returns true when there is at least
        // one.
        return SQLite.selectCountOf().from(CommunityMemberDBO.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CommunityMemberDBO model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Integer.valueOf boxes userId for the typed Property<Integer>; exists and DBFlow's keyed
        // lookups use this clause, so identity depends only on userId.
        clause.and(userId.eq(Integer.valueOf(model.getUserId())));
        return clause;
    }
}
