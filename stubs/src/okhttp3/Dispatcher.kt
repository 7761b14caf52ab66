// Stand-in for okhttp3.Dispatcher in the merged form the code uses: a holder of the dependencies it is built with.
package okhttp3

class Dispatcher(vararg val dependencies: Any?)
