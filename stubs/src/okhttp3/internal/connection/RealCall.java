// Stand-in for OkHttp's call (no network client here): only its cancellation.
package okhttp3.internal.connection;

public final class RealCall {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
