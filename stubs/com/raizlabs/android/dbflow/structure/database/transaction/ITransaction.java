// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.transaction.ITransaction).
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
