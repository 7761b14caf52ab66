/*
 * Draws the reaction sheet only while the state holds a summary. The selected key, a coroutine
 * scope, a pager sized by the reaction count and the reaction matching the key are cached across
 * recompositions. The tabs get all of them, the senders list reads the matched reaction, and Close
 * sends Clear.
 */
package io.element.android.features.messages.impl.timeline.components.reactionsummary

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.map.MaplibreMapLambda9

/**
 * The reaction summary sheet (lowered form): a tab per reaction (MaplibreMapLambda9 entry 10), the users who reacted
 * with the selected one, and Close.
 */
fun ReactionSummaryView(state: ReactionSummaryState, composer: Composer) {
    val summary = state.target ?: return
    // Seeded once from the summary's selected key; later writes to it reselect the reaction below.
    val selectedKey = composer.cache(false) { mutableStateOf<Any?>(summary.selectedKey) }
    val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
    val pagerState = composer.cache(false) { DefaultPagerState(0) { summary.reactions.size } }
    // Null when no reaction's key equals the selected one, so the senders list then emits nothing.
    val selectedReaction = composer.cache(false) { derivedStateOf { summary.reactions.firstOrNull { it.key == selectedKey.value } } }
    emitNode(composer, "ReactionSummary", modifier = Modifier) {
        LazyColumn(Modifier, MaplibreMapLambda9(summary, selectedKey, scope, pagerState, selectedReaction, 10) as LazyListScope.() -> Unit, composer, 0)
        emitNode(composer, "Senders") { selectedReaction.value?.senders?.forEach { emitNode(composer, "Text", it) } }
        emitNode(composer, "Button", "Close", onClick = { state.eventSink(ReactionSummaryEvent.Clear) })
    }
}
