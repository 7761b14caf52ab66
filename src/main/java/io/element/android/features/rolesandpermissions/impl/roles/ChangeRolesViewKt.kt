package io.element.android.features.rolesandpermissions.impl.roles

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.invokeComposable
import androidx.compose.ui.node.restartable
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import io.element.android.libraries.designsystem.components.avatar.AvatarData

/** The role screen's rows (lowered form). */
object ChangeRolesViewKt {
    /** A MemberRow node with the member's name, then the trailing content. */
    @JvmStatic
    fun MemberRow(
        avatarData: AvatarData, name: String, userId: String, isPending: Boolean, modifier: Modifier?,
        trailingContent: Function2<*, *, *>?, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1474373431, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(avatarData, name, userId, isPending, modifier ?: Modifier, trailingContent, changed, defaults)) {
        emitNode(composer, "MemberRow", name, enabled = !isPending, modifier = modifier ?: Modifier) {
            invokeComposable(trailingContent, composer)
        }
    }
}
