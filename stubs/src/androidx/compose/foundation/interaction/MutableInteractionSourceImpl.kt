// Stand-in for Compose foundation's interaction source: the stand-in tree records no interactions.
package androidx.compose.foundation.interaction

class MutableInteractionSourceImpl
