// Stand-in for Compose foundation's internal check helper: the null-check failure it throws.
package androidx.compose.foundation.internal

fun throwIllegalStateExceptionForNullCheck(message: String): Nothing = throw IllegalStateException(message)
