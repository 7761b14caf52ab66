// Stand-in for Compose UI's AndroidView (lowered form): one AndroidView node holding the view its factory made once, which update brings up to date on each composition.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.platform.LocalContext

fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier, update: Function1<T, *>, composer: Composer, changed: Int, default: Int) {
    composer.startReplaceGroup(-1783766393)
    val context = composer.consume(LocalContext)
    val view = composer.cache(false) { factory(context) }
    emitNode(composer, "AndroidView", modifier = modifier.element("view", view))
    update(view)
    composer.endReplaceGroup()
}
