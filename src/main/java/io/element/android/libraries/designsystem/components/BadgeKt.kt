package io.element.android.libraries.designsystem.components

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/** The design system's dialogs, sheets and banners (lowered form). */
object BadgeKt {
    /** A ProgressDialog node with its text, then its title and content; a cancelable one is clicked to cancel. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ProgressDialogContent(
        modifier: Modifier?, text: String?, showCancelButton: Boolean, onCancelClick: Function0<*>?,
        title: Function2<*, *, *>?, content: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1227316578, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(modifier ?: Modifier, text, showCancelButton, onCancelClick, title, content, changed, defaults)) {
        val onCancel = if (showCancelButton) onCancelClick as (() -> Unit)? else null
        emitNode(composer, "ProgressDialog", text, onClick = onCancel, modifier = modifier ?: Modifier) {
            invokeComposable(title, composer)
            invokeComposable(content, composer)
        }
    }

    /** An Announcement node with its title and text; [isCritical] shows it as critical. */
    @JvmStatic
    fun InformativeAnnouncement(title: String, text: String, isCritical: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        emitNode(composer, "Announcement", title, enabled = !isCritical, modifier = modifier ?: Modifier) {
            emitNode(composer, "Text", text)
        }

    /** A BottomSheet node with its title, around its content; a click dismisses it. */
    @JvmStatic
    fun SimpleModalBottomSheet(title: String, onDismiss: Function0<Unit>, content: ComposableLambdaImpl, composer: Composer, changed: Int) =
        restartable(composer, -1402547424, ComposerModeViewKtLambda(title, onDismiss, content, changed)) {
            emitNode(composer, "BottomSheet", title, onClick = onDismiss) { content.invoke(ColumnScopeInstance.INSTANCE, composer, 0) }
        }
}
