// Stand-in for WorkManager: its context, configuration, database and schedulers.
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;

import java.util.List;

public class WorkManagerImpl {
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
}
