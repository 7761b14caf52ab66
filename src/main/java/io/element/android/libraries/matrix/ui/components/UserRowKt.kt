/*
 * Three composable entry points each take their arguments together with a Composer and the changed
 * and defaults ints. Each hands restartable a fixed group key and an object capturing those
 * arguments, then emits named nodes in its block. A null modifier falls back to the plain Modifier
 * everywhere.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda15`
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda18`
import io.element.android.libraries.matrix.ui.model.InviteSender
import kotlinx.collections.immutable.ImmutableList

/** User rows (lowered form). */
object UserRowKt {
    /** The selected users, one clickable node each that removes it through [onUserRemove]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SelectedUsersRowList(
        selectedUsers: ImmutableList<*>, onUserRemove: Function1<*, *>, modifier: Modifier?, autoScroll: Boolean,
        canDeselect: Function1<*, *>, contentPadding: PaddingValues, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 1379421560, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(selectedUsers, onUserRemove, modifier ?: Modifier, autoScroll, canDeselect, contentPadding, changed, defaults)) {
        // One container node holds every selected user; with an empty list it gets no SelectedUser
        // children.
        emitNode(composer, "SelectedUsers", modifier = modifier ?: Modifier) {
            // Users are emitted in list order; each gets its own remove callback bound to that
            // user.
            selectedUsers.forEach { user ->
                val remove = onUserRemove as (Any?) -> Any?
                val deselectable = (canDeselect as (Any?) -> Any?)(user) == true
                // The user counts as deselectable only when canDeselect returns exactly true, so a
                // null or non-Boolean result counts as false. The click lambda calls onUserRemove
                // with this user and then yields Unit.
                emitNode(composer, "SelectedUser", user.toString(), deselectable, { remove(user); Unit })
            }
        }
    }

    /** The invite's sender, by name. */
    @JvmStatic
    fun InviteSenderView(changed: Int, composer: Composer, modifier: Modifier?, inviteSender: InviteSender, hideAvatar: Boolean) =
        restartable(composer, -1307383540, `RoomSummaryRowKt$$ExternalSyntheticLambda15`(inviteSender, modifier ?: Modifier, hideAvatar, changed)) {
            // Only the sender's display name goes into the node.
            emitNode(composer, "InviteSender", inviteSender.displayName, modifier = modifier ?: Modifier)
        }

    /** A name; [isHighlighted] marks it. */
    @JvmStatic
    fun NameAndIndicatorRow(changed: Int, composer: Composer, modifier: Modifier?, name: String, isHighlighted: Boolean) =
        restartable(composer, 880442497, `RoomSummaryRowKt$$ExternalSyntheticLambda18`(name, isHighlighted, modifier ?: Modifier, changed, 3)) {
            // The highlight flag reaches the node as its enabled value, so false shows the name
            // unhighlighted.
            emitNode(composer, "Text", name, enabled = isHighlighted, modifier = modifier ?: Modifier)
        }
}
