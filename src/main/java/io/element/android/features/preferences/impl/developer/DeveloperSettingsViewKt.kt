/*
 * Draws the developer settings: a title, a notification category with two clickable items, then
 * whatever extra content the caller supplies. The object also holds the two headline lambdas. Each
 * draws one fixed text through the shared text helper. NotificationCategory is a restartable group
 * of its own and emits its items through a lambda that is given both click handlers.
 */
package io.element.android.features.preferences.impl.developer

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.features.space.impl.root.SpaceViewLambda32
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The developer settings screen's pieces (lowered form). */
object DeveloperSettingsViewKt {
    /** The headlines of the notification category's two items. */
    @JvmField
    val `_lambda$_1734195736`: Function2<Any?, Any?, Unit> = { composer, _ -> text("Push history", composer as Composer) }

    /**
     * Same shape as the lambda above, for the second headline.
     */
    @JvmField
    val `_lambda$_360341615`: Function2<Any?, Any?, Unit> = { composer, _ -> text("Troubleshoot notifications", composer as Composer) }

    /**
     * Every fixed text in this file, the title and both headlines, is drawn through this helper
     * with the same fixed arguments.
     */
    private fun text(text: String, composer: Composer) = Text_7emL0lc(text, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)

    /** The developer settings screen: its title, the notification category and the extra options. */
    @JvmStatic
    fun DeveloperSettingsView(
        state: DeveloperSettingsState, onPushHistoryClick: Function0<*>, onTroubleshootClick: Function0<*>, modifier: Modifier, extraContent: ComposableLambdaImpl,
        composer: Composer, changed: Int,
    ) = restartable(composer, -1472245213, LayerNodeComposeAction(state, onPushHistoryClick, onTroubleshootClick, modifier, extraContent, changed, 11)) {
        @Suppress("UNCHECKED_CAST")
        emitNode(composer, "DeveloperSettingsView", modifier = modifier) {
            text("Developer settings", composer)
            // The handlers are cast to () -> Unit to match NotificationCategory's parameters and
            // are passed push history first, then troubleshooting.
            NotificationCategory(onPushHistoryClick as () -> Unit, onTroubleshootClick as () -> Unit, composer, 0)
            // Drawn last, below the category; the developer settings node passes an empty lambda
            // here.
            extraContent.invoke(composer, 0)
        }
    }
}

/** The developer settings' notification category: its two items. */
fun NotificationCategory(onFirstClick: Function0<Unit>, onSecondClick: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, -240862521, SpaceViewLambda32(onFirstClick, onSecondClick, 5)) {
        // Both handlers are passed on in the order NotificationCategory received them.
        emitNode(composer, "Category") { SpaceViewLambda24(onFirstClick, onSecondClick, 5)(ColumnScopeInstance.INSTANCE, composer, 0) }
    }
