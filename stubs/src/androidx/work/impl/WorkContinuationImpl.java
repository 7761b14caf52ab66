// Stand-in for WorkManager's continuation: the work ids it enqueues, after those of its parents.
package androidx.work.impl;

import java.util.HashSet;
import java.util.List;

public class WorkContinuationImpl {
    public final WorkManagerImpl mWorkManagerImpl;
    public final List<String> mIds;
    public final List<WorkContinuationImpl> mParents;
    public boolean mEnqueued;

    public WorkContinuationImpl(WorkManagerImpl workManagerImpl, List<String> ids, List<WorkContinuationImpl> parents) {
        this.mWorkManagerImpl = workManagerImpl;
        this.mIds = ids;
        this.mParents = parents;
    }

    /** The ids of every continuation this one waits for, through all its parents. */
    public static HashSet<String> prerequisitesFor(WorkContinuationImpl continuation) {
        HashSet<String> prerequisites = new HashSet<>();
        for (WorkContinuationImpl parent : continuation.mParents) {
            prerequisites.addAll(parent.mIds);
            prerequisites.addAll(prerequisitesFor(parent));
        }
        return prerequisites;
    }

    @Override
    public String toString() {
        return "WorkContinuation" + mIds;
    }
}
