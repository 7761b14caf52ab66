package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.material3.IconButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda6`

/** The design system's buttons (lowered form). */
object IconKt {
    /** A clickable TextButton node with its text. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TextButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, size: ButtonSize?, destructive: Boolean,
        showProgress: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1829424431, `RoomSummaryRowKt$$ExternalSyntheticLambda6`(text, onClick, modifier ?: Modifier, enabled, size ?: ButtonSize.Medium, destructive, showProgress, changed, defaults)) {
        emitNode(composer, "TextButton", text, enabled, onClick as () -> Unit, modifier ?: Modifier)
    }

    /** A clickable IconButton node around its content. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun IconButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSourceImpl?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 1046291186, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonColors(), interactionSource ?: MutableInteractionSourceImpl(), content, changed, defaults)) {
        emitNode(composer, "IconButton", enabled = enabled, onClick = onClick as () -> Unit, modifier = modifier ?: Modifier) {
            invokeComposable(content, composer)
        }
    }
}
