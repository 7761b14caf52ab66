// Stand-in for the merged holder under this name: the three dependencies of the binding that builds it, in order.
package androidx.compose.foundation.text

class TextDelegate(vararg val dependencies: Any?)
