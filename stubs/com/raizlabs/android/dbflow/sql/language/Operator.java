// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Operator): "column = ?" with
// its value bound as a parameter. Booleans bind as 1/0, as the adapters store them.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    public static <T> Operator<T> op(NameAlias column) {
        return new Operator<>(column);
    }

    private final NameAlias nameAlias;
    private String operation = "";
    private Object value;

    Operator(NameAlias nameAlias) {
        this.nameAlias = nameAlias;
    }

    public Operator<T> eq(T value) {
        operation = "=";
        this.value = value;
        return this;
    }

    public NameAlias columnAlias() {
        return nameAlias;
    }

    public Object value() {
        return value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> bindArgs) {
        if (value == null) {
            // Null becomes IS NULL here, whereas the library writes values into the SQL text, so
            // eq(null) there gives = NULL.
            query.append(nameAlias.name()).append(" IS NULL");
            return;
        }
        query.append(nameAlias.name()).append(operation).append('?');
        if (value instanceof Boolean) {
            bindArgs.add(((Boolean) value) ? "1" : "0");
        } else {
            bindArgs.add(String.valueOf(value));
        }
    }
}
