package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`

/** The design system's avatar (lowered form). */
object AvatarKt {
    /** An Avatar node named by the content description, else the avatar's name or id. */
    @JvmStatic
    fun Avatar_zX9VqPk(
        avatarData: AvatarData, avatarType: AvatarType, modifier: Modifier?, contentDescription: String?, forcedAvatarSize: Dp?,
        hideImage: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1660270935, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(avatarData, avatarType, modifier ?: Modifier, contentDescription, forcedAvatarSize, hideImage, changed, defaults)) {
        emitNode(composer, "Avatar", contentDescription ?: avatarData.name ?: avatarData.id, modifier = modifier ?: Modifier)
    }
}
