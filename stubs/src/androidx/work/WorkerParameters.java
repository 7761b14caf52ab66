// Stand-in for WorkManager's worker parameters: the executor a worker runs its work on.
package androidx.work;

import java.util.concurrent.ExecutorService;

public final class WorkerParameters {
    public final ExecutorService mBackgroundExecutor;

    public WorkerParameters(ExecutorService backgroundExecutor) {
        this.mBackgroundExecutor = backgroundExecutor;
    }
}
