// Stand-in for WorkManager's successful work result, with the data the work gives back.
package androidx.work;

public final class ListenableWorker$Result$Success {
    public final Object outputData;

    public ListenableWorker$Result$Success(Object outputData) {
        this.outputData = outputData;
    }
}
