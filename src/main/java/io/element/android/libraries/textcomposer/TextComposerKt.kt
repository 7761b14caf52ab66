package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda22
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.model.`MessageComposerMode$Special`

/** The composer's pieces (lowered form). */
object TextComposerKt {
    /** The message being replied to, with a button that clears the reply. */
    @JvmStatic
    fun ReplyToModeView(details: InReplyToDetails, hideImage: Boolean, onClearClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1486349013, SpaceViewLambda22(details, hideImage, onClearClick, modifier, changed)) {
            emitNode(composer, "ReplyTo", details.text, modifier = modifier) {
                emitNode(composer, "IconButton", "close", onClick = onClearClick)
            }
        }

    /** The header of a special mode, with its close button: the message being edited, or the one replied to. */
    @JvmStatic
    fun ComposerModeView(mode: `MessageComposerMode$Special`, onResetComposerMode: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1829385187, ComposerModeViewKtLambda(mode, onResetComposerMode, modifier, changed, 0)) {
            when (mode) {
                is `MessageComposerMode$Special`.Edit -> emitNode(composer, "EditingMode", mode.content, modifier = modifier) {
                    emitNode(composer, "IconButton", "close", onClick = onResetComposerMode)
                }
                is `MessageComposerMode$Special`.Reply ->
                    ReplyToModeView(mode.replyToDetails, mode.hideImage, onResetComposerMode, modifier, composer, 0)
            }
        }

    /** Runs [onRequestFocus] when [key] changes to one that [shouldRequestFocus] accepts. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SoftKeyboardEffect(key: Any?, onRequestFocus: Function0<*>, shouldRequestFocus: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1173400393, ComposerModeViewKtLambda(key, onRequestFocus, shouldRequestFocus, changed, 21)) {
            if (composer.changed(key) && (shouldRequestFocus as (Any?) -> Boolean)(key)) onRequestFocus()
        }

    /** A list item's headline that has no text of its own. */
    @JvmField
    val `lambda$135252084`: Function2<Any?, Any?, Unit> = { _, _ -> }
}
