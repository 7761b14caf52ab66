// Stand-in for WorkManager's enqueue step: enqueues a continuation's work after its parents'.
package androidx.work.impl.utils;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

public final class EnqueueRunnable {
    public static final String TAG = "EnqueueRunnable";

    /** Returns whether any work was newly enqueued, which then needs scheduling. */
    public static boolean processContinuation(WorkContinuationImpl continuation) {
        boolean needsScheduling = false;
        for (WorkContinuationImpl parent : continuation.mParents) {
            if (!parent.mEnqueued) {
                needsScheduling |= processContinuation(parent);
            }
        }
        WorkDatabase database = continuation.mWorkManagerImpl.mWorkDatabase;
        for (String id : continuation.mIds) {
            if (database.scheduledById.putIfAbsent(id, false) == null) {
                needsScheduling = true;
            }
        }
        continuation.mEnqueued = true;
        return needsScheduling;
    }
}
