// Stand-in for OkHttp's call factory type (under the binary name the Java code imports): what a network client makes calls with.
package okhttp3;

public interface Call$Factory {
}
