/*
 * Draws an avatar by its type: a room's goes to RoomAvatar_zX9VqPk and a space's to
 * SpaceAvatar_Y3c_0f4. Both get the same data, modifier and image flag, plus a size and a
 * description worked out here. The whole call runs inside a restartable group keyed by a fixed
 * number and the captured arguments.
 */
package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import io.element.android.features.home.impl.components.`RoomSummaryRowKt$$ExternalSyntheticLambda14`
import okio.Options

/** The design system's avatar (lowered form). */
object AvatarKt {
    /** A room's or a space's avatar: an Avatar node named by the content description, else the avatar's name or id. */
    @JvmStatic
    fun Avatar_zX9VqPk(
        avatarData: AvatarData, avatarType: AvatarType, modifier: Modifier?, contentDescription: String?, forcedAvatarSize: Dp?,
        hideImage: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1660270935, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(avatarData, avatarType, modifier ?: Modifier, contentDescription, forcedAvatarSize, hideImage, changed, defaults)) {
        // Falls back from the content description to the name, then to the id; a null description
        // with the name "Ann" gives "Ann".
        val description = contentDescription ?: avatarData.name ?: avatarData.id
        // Without a forced size the avatar is 40 dp.
        val size = forcedAvatarSize ?: Dp(40f)
        when (avatarType) {
            is AvatarType.Room -> Options.Companion.RoomAvatar_zX9VqPk(avatarData, avatarType, modifier ?: Modifier, hideImage, size, description, composer, 0)
            is AvatarType.Space -> SpaceAvatar_Y3c_0f4(avatarData, avatarType, modifier ?: Modifier, size, hideImage, description, composer, 0)
        }
    }
}
