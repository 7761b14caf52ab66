package io.element.android.features.roommembermoderation.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.collections.immutable.ImmutableList
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The moderation actions on a room member (lowered form): one RoomMemberActionsBottomSheet node. */
fun RoomMemberActionsBottomSheet(
    user: MatrixUser, actions: ImmutableList<*>, onItemAction: Function2<*, *, *>, onDismiss: Function1<*, *>, onFirstClick: Function0<*>,
    composer: Composer, changed: Int,
) = restartable(composer, 1270981962, LayerNodeComposeAction(user, actions, onItemAction, onDismiss, onFirstClick, changed, 14)) {
    emitNode(composer, "RoomMemberActionsBottomSheet")
}
