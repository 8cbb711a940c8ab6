// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.SQLOperator): a condition that
// writes itself into a WHERE clause, adding its values to the bind arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> bindArgs);
}
