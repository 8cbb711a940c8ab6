// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.From): the table part of a
// SELECT or DELETE; the query runs through a Where without conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> {

    static final int TYPE_SELECT = 0;
    static final int TYPE_DELETE = 1;

    final String prefix;
    final Class<T> table;
    final int type;

    From(String prefix, Class<T> table, int type) {
        this.prefix = prefix;
        this.table = table;
        this.type = type;
    }

    public Class<T> getTable() {
        return table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public void execute() {
        where().execute();
    }

    public boolean hasData() {
        return where().hasData();
    }

    public boolean hasData(DatabaseWrapper databaseWrapper) {
        return where().hasData(databaseWrapper);
    }

    public long count() {
        return where().count();
    }
}
