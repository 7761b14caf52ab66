// Stand-in for the merged holder under this name: the context and build metadata of the notification creator it stands for.
package androidx.compose.ui.autofill

class PlatformAutofillManagerImpl(vararg val dependencies: Any?)
