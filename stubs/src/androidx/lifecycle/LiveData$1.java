// Stand-in under a merged name: the leak report action of an offline operation handle (class id 18), run once the handle is unreachable.
package androidx.lifecycle;

import org.maplibre.nativeffi.runtime.OfflineOperationKind;
import org.maplibre.nativeffi.runtime.OfflineOperationLeakReport;

public final class LiveData$1 implements Runnable {
    public final int classId;
    public final Object receiver;

    public LiveData$1(final int classId, final Object receiver) {
        this.classId = classId;
        this.receiver = receiver;
    }

    /** Reports an operation that was never consumed. */
    @Override
    public void run() {
        final OfflineOperationLeakReport report = (OfflineOperationLeakReport) receiver;
        if (report.closed.get() == 0) {
            report.writeLine.invoke("OfflineOperationHandle " + report.id + " of kind "
                    + OfflineOperationKind.toString_impl(report.kind) + " was not closed");
        }
    }
}
