package io.element.android.features.roommembermoderation.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.collections.immutable.ImmutableList
import org.maplibre.compose.layers.LayerNodeComposeAction

/** What a moderator can do to a member, with the label of its item. */
enum class ModerationAction(val label: String) { KickUser("Remove from room") }

/**
 * The moderation actions on a room member (lowered form): a RoomMemberActionsBottomSheet node with the member's name
 * (a click runs [onFirstClick], which shows the member's profile), an item per action, which runs [onItemAction] with
 * the action and the member, and Cancel, which runs [onDismiss] with the member.
 */
@Suppress("UNCHECKED_CAST")
fun RoomMemberActionsBottomSheet(
    user: MatrixUser, actions: ImmutableList<*>, onItemAction: Function2<*, *, *>, onDismiss: Function1<*, *>, onFirstClick: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, 1270981962, LayerNodeComposeAction(user, actions, onItemAction, onDismiss, onFirstClick, changed, 14)) {
    emitNode(composer, "RoomMemberActionsBottomSheet") {
        emitNode(composer, "Button", user.displayName ?: user.userId.value, onClick = { onFirstClick() })
        for (action in actions) {
            composer.startMovableGroup(-1270981962, action)
            emitNode(composer, "Button", (action as ModerationAction).label, onClick = { (onItemAction as (Any?, Any?) -> Any?)(action, user) })
            composer.endMovableGroup()
        }
        emitNode(composer, "Button", "Cancel", onClick = { (onDismiss as (Any?) -> Any?)(user) })
    }
}
