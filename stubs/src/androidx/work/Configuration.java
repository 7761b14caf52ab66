// Stand-in for WorkManager's configuration: the worker factory it makes workers with (none: the default), handed to the enqueue and scheduling steps; the application provides it.
package androidx.work;

public final class Configuration {
    public final WorkerFactory workerFactory;

    public Configuration() {
        this(null);
    }

    public Configuration(WorkerFactory workerFactory) {
        this.workerFactory = workerFactory;
    }

    /** Implemented by the application that gives WorkManager its configuration. */
    public interface Provider {
        Configuration getWorkManagerConfiguration();
    }
}
