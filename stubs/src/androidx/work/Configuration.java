// Stand-in for WorkManager's configuration: a type only here, handed to the enqueue and scheduling steps.
package androidx.work;

public final class Configuration {
}
