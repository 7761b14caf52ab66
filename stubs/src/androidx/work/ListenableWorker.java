// Stand-in for WorkManager's base worker: its parameters, and the futures it starts its work and foreground info with.
package androidx.work;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter$SafeFuture;

public abstract class ListenableWorker {
    public final Context mAppContext;
    public final WorkerParameters mWorkerParams;

    public ListenableWorker(Context context, WorkerParameters workerParams) {
        this.mAppContext = context;
        this.mWorkerParams = workerParams;
    }

    public abstract CallbackToFutureAdapter$SafeFuture startWork();

    public abstract CallbackToFutureAdapter$SafeFuture getForegroundInfoAsync();
}
