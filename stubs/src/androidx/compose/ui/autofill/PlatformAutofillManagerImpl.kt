// Stand-in for compose ui's PlatformAutofillManagerImpl: the optimizer merged a holder (context and build metadata) into its name.
package androidx.compose.ui.autofill

/** Holds the dependencies it is built with. */
class PlatformAutofillManagerImpl(vararg val dependencies: Any?)
