// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Select).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * This stub has no distinct(), which DBFlow's Select offers.
 */
public class Select {

    private final boolean count;
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this(false, properties);
    }

    Select(boolean count, IProperty... properties) {
        this.count = count;
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(getQuery(), table, From.TYPE_SELECT);
    }

    private String getQuery() {
        StringBuilder columns = new StringBuilder();
        if (properties == null || properties.length == 0) {
            columns.append(count ? "COUNT(*)" : "*");
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    columns.append(',');
                }
                columns.append(properties[i].getNameAlias().name());
            }
            if (count) {
                columns.insert(0, "COUNT(").append(')');
            }
        }
        return "SELECT " + columns + " FROM ";
    }
}
