// Stand-in for Compose foundation's lazy layout item provider: a type that lazy layouts are given.
package androidx.compose.foundation.lazy.layout

interface LazyLayoutItemProvider
