// Stand-in for WorkManager's job scheduler lookup: the platform job scheduler, in WorkManager's namespace from API 34.
package androidx.work.impl.background.systemjob;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

public final class JobSchedulerExtKt {
    public static JobScheduler getWmJobScheduler(Context context) {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        return Build.VERSION.SDK_INT >= 34 ? jobScheduler.forNamespace("androidx.work.systemjobscheduler") : jobScheduler;
    }
}
