// Stand-in for compose ui's RulerTrackingMap: the optimizer merged the root navigation state flow factory's holder into its name.
package androidx.compose.ui.node

/** Holds the dependencies it is built with. */
class RulerTrackingMap(vararg val dependencies: Any?)
