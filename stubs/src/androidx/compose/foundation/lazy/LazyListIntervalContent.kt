// Stand-in for Compose foundation's LazyListIntervalContent: the content of a lazy list that callbacks receive; nothing is laid out here.
package androidx.compose.foundation.lazy

class LazyListIntervalContent
