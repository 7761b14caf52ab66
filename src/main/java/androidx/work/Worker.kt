/*
 * Worker turns a synchronous doWork into ListenableWorker's future-based startWork. startWork
 * pairs a class-0 lambda, which calls doWork, with the background executor from the worker
 * parameters, and returns the future built from that pair.
 */
package androidx.work

import android.content.Context
import androidx.camera.camera2.interop.`CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`
import androidx.concurrent.futures.`CallbackToFutureAdapter$SafeFuture`
import androidx.core.os.BundleCompat
import coil3.disk.`UtilsKt$$ExternalSyntheticLambda0`
import java.util.concurrent.ExecutorService

abstract class Worker(context: Context, workerParams: WorkerParameters) : ListenableWorker(context, workerParams) {
    public abstract fun doWork(): `ListenableWorker$Result$Success`

    public final override fun startWork(): `CallbackToFutureAdapter$SafeFuture` {
        val mBackgroundExecutor: ExecutorService = mWorkerParams.mBackgroundExecutor
        // Class id 0 makes invoke call this worker's doWork.
        val lambda = `Worker$$ExternalSyntheticLambda0`(0, this)
        return BundleCompat.getFuture(`CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`(21, mBackgroundExecutor, lambda))
    }

    public final override fun getForegroundInfoAsync(): `CallbackToFutureAdapter$SafeFuture` {
        val mBackgroundExecutor: ExecutorService = mWorkerParams.mBackgroundExecutor
        // Built the same way, but the body comes from a different lambda class.
        val lambda = `UtilsKt$$ExternalSyntheticLambda0`(21, this)
        return BundleCompat.getFuture(`CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`(21, mBackgroundExecutor, lambda))
    }
}
