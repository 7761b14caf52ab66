package io.element.android.libraries.textcomposer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda22
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails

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

    /** A list item's headline that has no text of its own. */
    @JvmField
    val `lambda$135252084`: Function2<Any?, Any?, Unit> = { _, _ -> }
}
