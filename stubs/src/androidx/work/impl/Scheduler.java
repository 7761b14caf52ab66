// Stand-in for WorkManager's scheduler: runs the given enqueued work.
package androidx.work.impl;

public interface Scheduler {
    void schedule(String... workIds);
}
