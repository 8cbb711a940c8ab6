/*
 * Maps ReuqestCacheKeyDBO rows to and from SQLite for DBFlow. Each row holds an auto-increment id,
 * service, action and community ids, and a cache-key string. The column Property fields feed typed
 * query clauses, such as those DatabaseOperation builds. The bind methods fill the placeholders of
 * the fixed SQL strings below in the same column order. Inserts leave id out so SQLite assigns it,
 * and the saver then writes the new id back to the model; updates, deletes and exists find rows by
 * id alone.
 */
package cn.britenor.android.jyq.database.object;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ReuqestCacheKeyDBO_Table extends ModelAdapter<ReuqestCacheKeyDBO> {
  public static final Property<Long> id =
      new Property<>(ReuqestCacheKeyDBO.class, "id");

  public static final Property<Integer> serviceId =
      new Property<>(ReuqestCacheKeyDBO.class, "serviceId");

  public static final Property<Integer> actionId =
      new Property<>(ReuqestCacheKeyDBO.class, "actionId");

  public static final Property<Integer> communityId =
      new Property<>(ReuqestCacheKeyDBO.class, "communityId");

  public static final Property<String> cacheKey =
      new Property<>(ReuqestCacheKeyDBO.class, "cacheKey");

  /**
   * The order here, id first, is the same column order used by the creation query and the compiled
   * insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,serviceId,actionId,communityId,cacheKey};

  public ReuqestCacheKeyDBO_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<ReuqestCacheKeyDBO> getModelClass() {
    return ReuqestCacheKeyDBO.class;
  }

  @Override
  public final String getTableName() {
    return "`ReuqestCacheKeyDBO`";
  }

  @Override
  public final ReuqestCacheKeyDBO newInstance() {
    return new ReuqestCacheKeyDBO();
  }

  @Override
  public final Property getProperty(String fieldName) {
    // The name is quoted before matching, so both "serviceId" and "`serviceId`" resolve to the
    // same property; any other name throws.
    switch (com.raizlabs.android.dbflow.sql.QueryBuilder.quoteIfNeeded(fieldName)) {
      case "`id`": {
        return id;
      }
      case "`serviceId`": {
        return serviceId;
      }
      case "`actionId`": {
        return actionId;
      }
      case "`communityId`": {
        return communityId;
      }
      case "`cacheKey`": {
        return cacheKey;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ReuqestCacheKeyDBO model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ReuqestCacheKeyDBO model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<ReuqestCacheKeyDBO> createSingleModelSaver() {
    // The auto-increment saver lets inserts omit id and then fills it in through
    // updateAutoIncrement.
    return new AutoIncrementModelSaver<ReuqestCacheKeyDBO>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ReuqestCacheKeyDBO model) {
    values.put("`serviceId`", model.getServiceId());
    values.put("`actionId`", model.getActionId());
    values.put("`communityId`", model.getCommunityId());
    values.put("`cacheKey`", model.getCacheKey());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ReuqestCacheKeyDBO model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Binds the four non-id columns at start+1 to start+4. With start 0 they fill placeholders 1 to
   * 4 of the insert query; bindToStatement passes 1, so they land on 2 to 5 after id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReuqestCacheKeyDBO model,
                                          int start) {
    statement.bindLong(1 + start, model.getServiceId());
    statement.bindLong(2 + start, model.getActionId());
    statement.bindLong(3 + start, model.getCommunityId());
    statement.bindStringOrNull(4 + start, model.getCacheKey());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ReuqestCacheKeyDBO model) {
    // Id takes placeholder 1 of the compiled insert, so the other columns are bound from offset 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ReuqestCacheKeyDBO model) {
    // There are six placeholders: the first five set every column including id, and the sixth is
    // the WHERE key. Binding the same id to both keeps the row's id unchanged.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getServiceId());
    statement.bindLong(3, model.getActionId());
    statement.bindLong(4, model.getCommunityId());
    statement.bindStringOrNull(5, model.getCacheKey());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ReuqestCacheKeyDBO model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ReuqestCacheKeyDBO`(`serviceId`,`actionId`,`communityId`,`cacheKey`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ReuqestCacheKeyDBO`(`id`,`serviceId`,`actionId`,`communityId`,`cacheKey`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ReuqestCacheKeyDBO` SET `id`=?,`serviceId`=?,`actionId`=?,`communityId`=?,`cacheKey`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ReuqestCacheKeyDBO` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ReuqestCacheKeyDBO`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `serviceId` INTEGER, `actionId` INTEGER, `communityId` INTEGER, `cacheKey` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ReuqestCacheKeyDBO model) {
    // The OrDefault getters fall back to a default value when a column is absent or null instead
    // of failing.
    model.setId(cursor.getLongOrDefault("id"));
    model.setServiceId(cursor.getIntOrDefault("serviceId"));
    model.setActionId(cursor.getIntOrDefault("actionId"));
    model.setCommunityId(cursor.getIntOrDefault("communityId"));
    model.setCacheKey(cursor.getStringOrDefault("cacheKey"));
  }

  @Override
  public final boolean exists(ReuqestCacheKeyDBO model, DatabaseWrapper wrapper) {
    // An id of 0 or below marks a model that was never inserted, so the count query is skipped and
    // false is returned.
    return model.getId() > 0 && SQLite.selectCountOf().from(ReuqestCacheKeyDBO.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ReuqestCacheKeyDBO model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
