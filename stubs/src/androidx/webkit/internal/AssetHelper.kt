// Stand-in for androidx.webkit's internal AssetHelper in the merged form the code uses: a holder of the dependencies it is built with.
package androidx.webkit.internal

class AssetHelper(vararg val dependencies: Any?)
