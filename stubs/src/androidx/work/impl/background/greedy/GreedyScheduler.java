// Stand-in for WorkManager's greedy scheduler: runs enqueued work at once in this process, each worker made by the configuration's worker factory and started on the main thread, its work done on a background executor.
package androidx.work.impl.background.greedy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts each work at once on the main thread and puts its output or error in the request's
 * result, unlike WorkManager's greedy scheduler, which waits for constraints and delays.
 */
public class GreedyScheduler implements Scheduler {
    private final Context context;
    private final Configuration configuration;
    private final WorkDatabase workDatabase;
    private ExecutorService backgroundExecutor;

    public GreedyScheduler(Context context, Configuration configuration, WorkDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override
    public synchronized void schedule(String... workIds) {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newCachedThreadPool();
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        for (String workId : workIds) {
            OneTimeWorkRequest request = workDatabase.workSpecs.get(workId);
            WorkerParameters parameters = new WorkerParameters(backgroundExecutor, request.inputData);
            mainThread.post(() -> configuration.workerFactory.createWorker(context, request.workerClassName, parameters).startWork()
                .whenComplete((output, error) -> {
                    if (error == null) request.result.complete(output); else request.result.completeExceptionally(error);
                }));
        }
    }
}
