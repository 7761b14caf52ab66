/*
 * Asks the user whether to share anonymous usage data and reports the answer to the node above.
 * The view emits a column with the question and the footer. Each footer button calls the Callback
 * plugin with true for OK or false for Not now, and the node looks that plugin up among its
 * plugins only when the button is clicked.
 */
package io.element.android.features.analytics.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

class AnalyticsOptInNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the opt-in hands to the node above it: the user's answer. */
    fun interface Callback : Plugin {
        /**
         * Called on each button press; true means the user consented.
         */
        fun onAnalyticsOptInAnswered(consent: Boolean)
    }

    /**
     * Looked up on each access; first throws NoSuchElementException when no Callback plugin was
     * passed, so the node must be built with one.
     */
    private val callback get() = plugins.filterIsInstance<Callback>().first()

    /** The question and its footer: OK consents, Not now declines. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1962340391, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            emitNode(composer, "Column", modifier = modifier) {
                Text_7emL0lc("Help improve the app by sharing anonymous usage data?", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                // Both lambdas read callback only when clicked, so a missing plugin fails on the
                // click and not during composition.
                AnalyticsOptInFooter({ callback.onAnalyticsOptInAnswered(true) }, { callback.onAnalyticsOptInAnswered(false) }, composer, 0)
            }
        }
}
