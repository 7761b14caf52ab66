// Stand-in for WorkManager's job scheduler: one platform job per work id, and the helpers to list and cancel them.
package androidx.work.impl.background.systemjob;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class SystemJobScheduler implements Scheduler {
    public static final String TAG = "SystemJobScheduler";

    public final Context context;

    public SystemJobScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void schedule(String... workIds) {
        JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
        ComponentName service = new ComponentName(context, "androidx.work.impl.background.systemjob.SystemJobService");
        for (String workId : workIds) {
            // The job id is the id's hash with the sign bit cleared (a hash of -1 gives
            // 2147483647), not an id kept in the database as WorkManager does, and the job carries
            // no extras.
            jobScheduler.schedule(new JobInfo.Builder(workId.hashCode() & Integer.MAX_VALUE, service).setOverrideDeadline(0).build());
        }
    }

    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler jobScheduler) {
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        return jobs == null ? null : new ArrayList<>(jobs);
    }

    public static void cancelJobById(JobScheduler jobScheduler, int id) {
        jobScheduler.cancel(id);
    }
}
