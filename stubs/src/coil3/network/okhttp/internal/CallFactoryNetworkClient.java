// Stand-in for the image loader's network client over an OkHttp call factory (no network client here): holds the factory.
package coil3.network.okhttp.internal;

public final class CallFactoryNetworkClient {
    public final Object callFactory;

    public CallFactoryNetworkClient(Object callFactory) {
        this.callFactory = callFactory;
    }
}
