// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.OperatorGroup): conditions
// joined with AND, written in parentheses when nested.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    private final List<SQLOperator> conditions = new ArrayList<>();

    protected OperatorGroup() {
    }

    public OperatorGroup and(SQLOperator sqlOperator) {
        conditions.add(sqlOperator);
        return this;
    }

    public int size() {
        return conditions.size();
    }

    /**
     * The conditions joined with AND, without surrounding parentheses.
     */
    void appendConditions(StringBuilder query, List<String> bindArgs) {
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions.get(i).appendConditionToQuery(query, bindArgs);
        }
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> bindArgs) {
        if (conditions.isEmpty()) {
            // In this stub an empty group writes 1, which is always true; the library writes
            // nothing for an empty group.
            query.append("1");
            return;
        }
        query.append('(');
        appendConditions(query, bindArgs);
        query.append(')');
    }
}
