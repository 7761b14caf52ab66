// Stand-in for WorkManager's scheduling step: hands the enqueued, unscheduled work to every scheduler.
package androidx.work.impl;

import androidx.work.Configuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Marks every unscheduled id as scheduled at once, with no transaction and no scheduler limit,
 * unlike WorkManager.
 */
public final class Schedulers {
    public static void schedule(Configuration configuration, WorkDatabase workDatabase, List<Scheduler> schedulers) {
        ArrayList<String> ids = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : workDatabase.scheduledById.entrySet()) {
            if (!entry.getValue()) {
                ids.add(entry.getKey());
                entry.setValue(true);
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        for (Scheduler scheduler : schedulers) {
            scheduler.schedule(ids.toArray(new String[0]));
        }
    }
}
