/*
 * Exposes a static composition local whose default is HazeStyleLambda(0).
 */
package dev.chrisbanes.haze

import androidx.compose.runtime.staticCompositionLocalOf

val LocalHazeStyle = staticCompositionLocalOf(HazeStyleLambda(0))
