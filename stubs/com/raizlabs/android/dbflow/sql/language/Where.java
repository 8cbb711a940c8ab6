// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Where): runs the query on the
// table's database. Condition values are always bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup operatorGroup = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    private String tableName() {
        return FlowManager.getModelAdapter(from.table).getTableName();
    }

    private void appendWhere(StringBuilder query, List<String> bindArgs) {
        if (operatorGroup.size() > 0) {
            query.append(" WHERE ");
            operatorGroup.appendConditions(query, bindArgs);
        }
    }

    /**
     * The bind values are gathered into a list that is then dropped, so the text keeps whatever
     * each condition writes in place of its values; DBFlow's getQuery instead returns SQL with the
     * values written in as escaped literals.
     */
    public String getQuery() {
        StringBuilder query = new StringBuilder(from.prefix).append(tableName());
        appendWhere(query, new ArrayList<String>());
        return query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(from.table);
    }

    private List<T> query(String limit) {
        List<String> bindArgs = new ArrayList<>();
        StringBuilder query = new StringBuilder(from.prefix).append(tableName());
        appendWhere(query, bindArgs);
        if (limit != null) {
            query.append(limit);
        }
        ModelAdapter<T> modelAdapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = database().rawQuery(query.toString(), bindArgs.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<T> queryList() {
        return query(null);
    }

    /**
     * The first matching row, or null when none matches.
     */
    public T querySingle() {
        List<T> list = query(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper databaseWrapper) {
        List<String> bindArgs = new ArrayList<>();
        StringBuilder query = new StringBuilder(from.prefix).append(tableName());
        appendWhere(query, bindArgs);
        DatabaseStatement statement = databaseWrapper.compileStatement(query.toString());
        try {
            for (int i = 0; i < bindArgs.size(); i++) {
                statement.bindString(i + 1, bindArgs.get(i));
            }
            if (from.type == From.TYPE_DELETE) {
                statement.executeUpdateDelete();
            } else {
                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    /**
     * The number of rows matching the conditions.
     */
    public long count(DatabaseWrapper databaseWrapper) {
        List<String> bindArgs = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT COUNT(*) FROM ").append(tableName());
        appendWhere(query, bindArgs);
        FlowCursor cursor = databaseWrapper.rawQuery(query.toString(), bindArgs.toArray(new String[0]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
        }
    }

    public long count() {
        return count(database());
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return count(databaseWrapper) > 0;
    }

    public boolean hasData() {
        return hasData(database());
    }
}
