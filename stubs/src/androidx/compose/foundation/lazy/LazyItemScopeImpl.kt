// Stand-in for Compose foundation's LazyItemScopeImpl: the scope a lazy list item's content receives.
package androidx.compose.foundation.lazy

class LazyItemScopeImpl
