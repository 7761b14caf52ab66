// Stand-in for the merged holder under this name: the root navigation state flow's dependencies, in order.
package androidx.compose.ui.node

class RulerTrackingMap(vararg val dependencies: Any?)
