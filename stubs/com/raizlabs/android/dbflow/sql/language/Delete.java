// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.Delete).
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    /**
     * Deletes every row of each given table.
     */
    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            new Delete().from(table).execute();
        }
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE FROM ", table, From.TYPE_DELETE);
    }
}
