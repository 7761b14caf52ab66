package io.element.android.features.invitepeople.impl

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.libraries.di.MergedMetroFactory
import org.jsoup.select.NodeTraversor

class DefaultInvitePeopleRenderer(vararg val dependencies: Any?) {
    /**
     * The invite screen's content (lowered form): the search field, a check box per result (checked when selected), and
     * for an unknown user just selected, a warning with Remove and Invite (SpaceViewLambda24 id 2).
     */
    fun Render(state: InvitePeopleState, modifier: Modifier, composer: Composer) =
        emitNode(composer, "InvitePeople", modifier = modifier) {
            NodeTraversor.TextFieldListItem("Search for someone", state.searchQuery, { it: String -> state.eventSink(InvitePeopleEvent.UpdateSearchQuery(it)) },
                Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
            for (user in state.searchResults) {
                composer.startMovableGroup(-1654981234, user.matrixUser.userId)
                emitNode(composer, "Checkbox", user.matrixUser.displayName?.let { "$it (${user.matrixUser.userId.value})" } ?: user.matrixUser.userId.value,
                    onClick = { state.eventSink(InvitePeopleEvent.ToggleUser(user)) }, checked = user in state.selectedUsers)
                composer.endMovableGroup()
            }
            composer.startReplaceGroup(-1654981235)
            state.unknownUserToConfirm?.let { unknown ->
                emitNode(composer, "Text", "No profile was found for ${unknown.matrixUser.userId.value}. Invite it anyway?")
                emitNode(composer, "Row") {
                    SpaceViewLambda24({ state.eventSink(InvitePeopleEvent.RemoveUnknown) }, { state.eventSink(InvitePeopleEvent.ConfirmUnknown) }, 2)
                        .invoke(RowScopeInstance.INSTANCE, composer, 0)
                }
            }
            composer.endReplaceGroup()
        }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultInvitePeopleRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
