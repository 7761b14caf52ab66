/*
 * Builds the emoji picker node. The caller's content goes in first, then a Text for each category
 * and an EmojiItem for each emoji. Every emoji's tap handler shares the same three cached values:
 * a press position, an expanded flag, and a selected index that starts at -1.
 */
package io.element.android.libraries.emoji.impl.picker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableSet
import org.maplibre.compose.layers.LayerNodeComposeAction
import org.maplibre.compose.map.MaplibreMapLambda9

/**
 * The emoji picker (lowered form): [content] first, then each category's name and emoji; an emoji that [selectedEmojis]
 * holds is checked, and a tap (MaplibreMapLambda9 entry 14) hands it to [onEmojiSelect].
 */
fun EmojiPickerView(
    state: DefaultEmojiPickerState, onEmojiSelect: Function1<*, *>, selectedEmojis: ImmutableSet<*>, modifier: Modifier, content: Function4<*, *, *, *, *>,
    composer: Composer, changed: Int,
) = restartable(composer, -1148302731, LayerNodeComposeAction(state, onEmojiSelect, selectedEmojis, modifier, content, changed, 20, true)) {
    emitNode(composer, "EmojiPickerView", modifier = modifier) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?, Composer, Int) -> Unit).invoke(state, modifier, composer, 0)
        // cache(false) builds each holder on the first composition and returns the same one
        // afterwards, so taps keep their state across recompositions.
        val pressPosition = composer.cache(false) { Ref.LongRef() }
        val expanded = composer.cache(false) { mutableStateOf(false) }
        val selectedIndex = composer.cache(false) { mutableIntStateOf(-1) }
        // Categories come in the map's own iteration order.
        state.categories.forEach { (category, emojis) ->
            emitNode(composer, "Text", category)
            emojis.forEach { emoji ->
                val tap = MaplibreMapLambda9(pressPosition, onEmojiSelect, emoji, expanded, selectedIndex, 14)
                // checked tests emoji.unicode, so selectedEmojis must hold unicode strings; a
                // click passes Offset.Zero as the press point.
                emitNode(composer, "EmojiItem", emoji.unicode, onClick = { tap(Offset.Zero) }, checked = emoji.unicode in selectedEmojis)
            }
        }
    }
}
