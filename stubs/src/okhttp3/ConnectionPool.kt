// Stand-in for okhttp3.ConnectionPool (okhttp stays off the class path): the optimizer merged a one-dependency holder (with its binding id) into its name.
package okhttp3

/** Holds one dependency for the binding [classId] names. */
class ConnectionPool(@JvmField val classId: Int, @JvmField val dependency: Any?)
