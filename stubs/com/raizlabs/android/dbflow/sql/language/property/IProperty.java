// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.sql.language.property.IProperty).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Unlike DBFlow's generic IProperty, this stub offers no alias or operator builders, only the name
 * and table.
 */
public interface IProperty {

    NameAlias getNameAlias();

    Class<?> getTable();
}
