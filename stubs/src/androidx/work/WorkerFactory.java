// Stand-in for WorkManager's worker factory: makes the worker of a class name with its parameters, or null when it makes none of that class.
package androidx.work;

import android.content.Context;

public abstract class WorkerFactory {
    public abstract ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters);
}
