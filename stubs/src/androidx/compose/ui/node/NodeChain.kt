// Stand-in for the merged holder under this name: the notifications worker's dependencies, in order, and a trailing class id.
package androidx.compose.ui.node

class NodeChain(vararg val dependencies: Any?)
