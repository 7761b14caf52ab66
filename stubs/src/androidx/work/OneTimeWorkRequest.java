// Stand-in for WorkManager's one-time work request: the worker class to run, its input, the id it is enqueued under, and its outcome once it has run.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;

public final class OneTimeWorkRequest {
    public final String stringId = UUID.randomUUID().toString();
    public final String workerClassName;
    public final Data inputData;
    public final CompletableFuture<Object> result = new CompletableFuture<>();

    public OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, Data inputData) {
        this.workerClassName = workerClass.getName();
        this.inputData = inputData;
    }
}
