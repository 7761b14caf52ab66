// Stand-in for Compose UI's density and inspection-mode composition locals (ComposeView provides the density of its display).
package androidx.compose.ui.platform

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

object CompositionLocalsKt {
    @JvmField val LocalDensity = staticCompositionLocalOf { Density(1f) }
}

object InspectionModeKt {
    @JvmField val LocalInspectionMode = staticCompositionLocalOf { false }
}
