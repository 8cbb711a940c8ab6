// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.database.transaction.Transaction).
// execute() runs the ITransaction inside one SQLite transaction on the calling thread and returns
// when it is done (the library queues it on a worker thread instead; the app calls executeSync(),
// which runs it on the calling thread in both, from a background task and reads the results right after).
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class Transaction {

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;

    Transaction(Builder builder) {
        this.transaction = builder.transaction;
        this.databaseDefinition = builder.databaseDefinition;
    }

    public ITransaction transaction() {
        return transaction;
    }

    public void execute() {
        executeSync();
    }

    public void executeSync() {
        databaseDefinition.executeTransaction(transaction);
    }

    public static final class Builder {

        final ITransaction transaction;
        final DatabaseDefinition databaseDefinition;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
