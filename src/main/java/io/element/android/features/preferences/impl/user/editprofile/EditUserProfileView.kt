package io.element.android.features.preferences.impl.user.editprofile

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.jsoup.select.NodeTraversor

/** What the profile editor shows: the display name as edited, whether Save may be clicked, and whether it saved. */
class EditUserProfileState(val displayName: String, val saveButtonEnabled: Boolean, val saved: Boolean, val eventSink: (EditUserProfileEvent) -> Unit)

sealed interface EditUserProfileEvent {
    data class UpdateDisplayName(val name: String) : EditUserProfileEvent
    data object Save : EditUserProfileEvent
}

/** The Edit profile title with back, the Display name field, and Save (lowered form). */
fun EditUserProfileView(state: EditUserProfileState, onBackClick: Function0<Unit>, modifier: Modifier, composer: Composer, changed: Int): Unit =
    restartable(composer, 1431357524, { c: Composer, _: Int -> EditUserProfileView(state, onBackClick, modifier, c, changed or 1) }) {
        emitNode(composer, "EditUserProfile", modifier = modifier) {
            emitNode(composer, "Title", "Edit profile")
            emitNode(composer, "BackButton", "back", onClick = onBackClick)
            NodeTraversor.TextFieldListItem("Display name", state.displayName, { it: String -> state.eventSink(EditUserProfileEvent.UpdateDisplayName(it)) }, Modifier, 1, 1,
                KeyboardOptions(), KeyboardActions(), composer, 0)
            emitNode(composer, "Button", "Save", state.saveButtonEnabled, onClick = { state.eventSink(EditUserProfileEvent.Save) })
        }
    }
