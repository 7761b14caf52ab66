// Stand-in for WorkManager's worker parameters: the executor a worker runs its work on, and the input of its request.
package androidx.work;

import java.util.concurrent.ExecutorService;

public final class WorkerParameters {
    public final ExecutorService mBackgroundExecutor;
    public final Data mInputData;

    public WorkerParameters(ExecutorService backgroundExecutor) {
        this(backgroundExecutor, null);
    }

    public WorkerParameters(ExecutorService backgroundExecutor, Data inputData) {
        this.mBackgroundExecutor = backgroundExecutor;
        this.mInputData = inputData;
    }
}
