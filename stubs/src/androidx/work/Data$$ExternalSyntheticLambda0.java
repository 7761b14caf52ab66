// Stand-in for the merged lambda under this name: the query that marks every enqueued work unscheduled, giving the count (id 13); a permanent navigation model's screen state, all its elements (id 20).
package androidx.work;

import androidx.work.impl.WorkDatabase;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class Data$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    public final int classId;

    public Data$$ExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke(Object database) {
        if (this.classId == 20) {
            return database;
        }
        int reset = 0;
        for (Map.Entry<String, Boolean> entry : ((WorkDatabase) database).scheduledById.entrySet()) {
            if (entry.getValue()) {
                entry.setValue(false);
                reset++;
            }
        }
        return reset;
    }
}
