// Stand-in for WorkManager: its context, configuration, database and schedulers; made on first use for the application with the configuration it provides, running in this process the work enqueued on it.
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker$$ExternalSyntheticLambda0;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.background.systemjob.SystemJobScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkManagerImpl {
    private static WorkManagerImpl instance;

    public final Context mContext;
    public final Configuration mConfiguration;
    public final WorkDatabase mWorkDatabase;
    public final List<Scheduler> mSchedulers;

    public WorkManagerImpl(Context context, Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        this.mContext = context;
        this.mConfiguration = configuration;
        this.mWorkDatabase = workDatabase;
        this.mSchedulers = schedulers;
    }

    /** The work manager of [context]'s application, which gives its configuration as a Configuration.Provider. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.mContext != application) {
            Configuration configuration = ((Configuration.Provider) application).getWorkManagerConfiguration();
            WorkDatabase database = new WorkDatabase();
            instance = new WorkManagerImpl(application, configuration, database,
                List.of(new SystemJobScheduler(application), new GreedyScheduler(application, configuration, database)));
        }
        return instance;
    }

    /** Keeps each request under its id and enqueues them (one continuation without parents), which schedules them. */
    public void enqueue(List<OneTimeWorkRequest> requests) {
        List<String> ids = new ArrayList<>();
        for (OneTimeWorkRequest request : requests) {
            mWorkDatabase.workSpecs.put(request.stringId, request);
            ids.add(request.stringId);
        }
        new Worker$$ExternalSyntheticLambda0(15, new WorkContinuationImpl(this, ids, Collections.emptyList())).invoke();
    }
}
