// Stand-in for okhttp3.OkHttpClient (okhttp stays off the class path: the code uses merged forms of its classes): the client the graph builds with its interceptors.
package okhttp3

class OkHttpClient(vararg val interceptors: Any?)
