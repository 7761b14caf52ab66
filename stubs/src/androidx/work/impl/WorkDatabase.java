// Stand-in for WorkManager's database (no Room here): each enqueued work id and whether it is scheduled, with transactions, and the request enqueued under it.
package androidx.work.impl;

import androidx.work.OneTimeWorkRequest;

import java.util.LinkedHashMap;

public class WorkDatabase {
    public final LinkedHashMap<String, Boolean> scheduledById = new LinkedHashMap<>();
    public final LinkedHashMap<String, OneTimeWorkRequest> workSpecs = new LinkedHashMap<>();
    private LinkedHashMap<String, Boolean> beforeTransaction;
    private boolean successful;

    public void beginTransaction() {
        beforeTransaction = new LinkedHashMap<>(scheduledById);
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    /** Ends the transaction; without setTransactionSuccessful its changes are rolled back. */
    public void internalEndTransaction() {
        if (!successful) {
            scheduledById.clear();
            scheduledById.putAll(beforeTransaction);
        }
        beforeTransaction = null;
    }

    public WorkSpecDao workSpecDao() {
        return new WorkSpecDao(this);
    }

    public static final class WorkSpecDao {
        public final WorkDatabase __db;

        public WorkSpecDao(WorkDatabase db) {
            this.__db = db;
        }
    }
}
