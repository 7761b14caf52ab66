package io.element.android.libraries.emoji.impl.picker

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import kotlinx.collections.immutable.ImmutableSet
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The emoji picker (lowered form): one EmojiPickerView node. */
fun EmojiPickerView(
    state: DefaultEmojiPickerState, onEmojiSelect: Function1<*, *>, selectedEmojis: ImmutableSet<*>, modifier: Modifier, content: Function4<*, *, *, *, *>,
    composer: Composer, changed: Int,
) = restartable(composer, -1148302731, LayerNodeComposeAction(state, onEmojiSelect, selectedEmojis, modifier, content, changed, 20, true)) {
    emitNode(composer, "EmojiPickerView", modifier = modifier)
}
