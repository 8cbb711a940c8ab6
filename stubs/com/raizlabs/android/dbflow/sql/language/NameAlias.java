// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.NameAlias): a column name.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {

    public static NameAlias of(String name) {
        return new NameAlias(name);
    }

    private final String name;

    private NameAlias(String name) {
        this.name = QueryBuilder.stripQuotes(name);
    }

    /**
     * The name in back quotes, as used in SQL.
     */
    public String name() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    /**
     * The name without quotes.
     */
    public String nameRaw() {
        return name;
    }

    public String getQuery() {
        return name();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
