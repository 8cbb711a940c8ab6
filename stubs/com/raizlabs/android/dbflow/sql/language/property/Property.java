// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.Property): a column
// of a table, used to build conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final Class<?> table;
    private final NameAlias nameAlias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = NameAlias.of(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    /**
     * This is the only comparison in this stub; DBFlow's Property also offers notEq, like, in,
     * greaterThan and many others.
     */
    public Operator<T> eq(T value) {
        return Operator.<T>op(nameAlias).eq(value);
    }

    @Override
    public String toString() {
        return nameAlias.toString();
    }
}
