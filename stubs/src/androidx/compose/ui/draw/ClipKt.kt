// Stand-in for Compose UI's drawWithCache (under the optimizer's holder name): the draw block rides on the modifier, which the stand-in never draws.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

class CacheDrawScope

class DrawResult

object ClipKt {
    @JvmStatic
    fun drawWithCache(modifier: Modifier, onBuildDrawCache: Function1<CacheDrawScope, DrawResult>): Modifier =
        modifier.element("drawWithCache", onBuildDrawCache)

    @JvmStatic
    fun clipToBounds(modifier: Modifier): Modifier = modifier.element("clipToBounds", null)
}
