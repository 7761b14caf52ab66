// Stand-in for Compose animation's enter and exit transitions: named values, as the stand-in shows content at once.
package androidx.compose.animation

import androidx.compose.ui.Alignment

data class EnterTransition(val name: String, val alignment: Alignment)

data class ExitTransition(val name: String, val alignment: Alignment)

fun expandIn(expandFrom: Alignment): EnterTransition = EnterTransition("expandIn", expandFrom)

fun shrinkOut(shrinkTowards: Alignment): ExitTransition = ExitTransition("shrinkOut", shrinkTowards)
