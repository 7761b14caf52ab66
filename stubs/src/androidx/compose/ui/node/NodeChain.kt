// Stand-in for compose ui's NodeChain: the optimizer merged a dependency holder into its name.
package androidx.compose.ui.node

/** Holds the dependencies it is built with. */
class NodeChain(vararg val dependencies: Any?)
