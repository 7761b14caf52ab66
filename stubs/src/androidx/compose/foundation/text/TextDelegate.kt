// Stand-in for compose foundation's TextDelegate: the optimizer merged a three-dependency holder into its name.
package androidx.compose.foundation.text

/** Holds the dependencies it is built with. */
class TextDelegate(vararg val dependencies: Any?)
