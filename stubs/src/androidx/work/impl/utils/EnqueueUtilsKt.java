// Stand-in for WorkManager's enqueue checks: this stand-in has no content-URI triggers, so there is no limit to pass.
package androidx.work.impl.utils;

import androidx.work.Configuration;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

public final class EnqueueUtilsKt {
    public static void checkContentUriTriggerWorkerLimits(WorkDatabase workDatabase, Configuration configuration, WorkContinuationImpl continuation) {
    }
}
