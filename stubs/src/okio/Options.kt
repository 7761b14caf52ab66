// Stand-in for the optimizer-merged holder under okio's name: its companion holds the room avatar (lowered form).
package okio

import androidx.compose.material3.SliderDelegate
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.components.avatar.InitialOrImageAvatar_vtUHdqY

class Options {
    object Companion {
        /** A room's avatar: its initial or image. */
        fun RoomAvatar_zX9VqPk(
            avatarData: AvatarData, avatarType: AvatarType.Room, modifier: Modifier, hideImage: Boolean, size: Dp,
            contentDescription: String, composer: Composer, changed: Int,
        ) = restartable(composer, 1593467431, SliderDelegate(avatarData, avatarType, modifier, hideImage, size, contentDescription, changed)) {
            InitialOrImageAvatar_vtUHdqY(avatarData, hideImage, size, BrushKt.RectangleShape, contentDescription, modifier, composer, 0)
        }
    }
}
