/*
 * Emits the poll form. The title and final button are worded by whether a poll is being edited. A
 * lazy list is built from the state together with two focus requesters, a scope and a list state
 * that last across recompositions. The final button sends Save only while canSave holds.
 */
package io.element.android.features.poll.impl.create

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.emitNode
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.map.MaplibreMapLambda9

/** The poll form (lowered form): its title, the question and answers with Add answer (MaplibreMapLambda9 entry 11), and Create (Save for an edit). */
fun CreatePollView(state: CreatePollState, modifier: Modifier, composer: Composer) = emitNode(composer, "CreatePoll", modifier = modifier) {
    emitNode(composer, "Title", if (state.isEditing) "Edit poll" else "Create poll")
    val questionFocus = composer.cache(false) { FocusRequester() }
    val answerFocus = composer.cache(false) { FocusRequester() }
    val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
    val listState = composer.cache(false) { LazyListState() }
    // The list's items come from MaplibreMapLambda9 entry 11, which receives the state and all
    // four cached values.
    LazyColumn(Modifier, MaplibreMapLambda9(state, questionFocus, answerFocus, scope, listState, 11) as LazyListScope.() -> Unit, composer, 0)
    emitNode(composer, "Button", if (state.isEditing) "Save" else "Create", enabled = state.canSave, onClick = { state.eventSink(CreatePollEvent.Save) })
}
