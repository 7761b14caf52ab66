// The avatar composables that the optimizer moved under kotlin.text (lowered form): one Avatar node each.
package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.material3.SliderDelegate
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BrushKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.Dp

/** An Avatar node named by [contentDescription]. */
fun InitialOrImageAvatar_vtUHdqY(
    avatarData: AvatarData, hideImage: Boolean, size: Dp, shape: Shape, contentDescription: String, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, -1017478735, SliderDelegate(avatarData, hideImage, size, shape, contentDescription, modifier, changed)) {
    emitNode(composer, "Avatar", contentDescription, modifier = modifier)
}

/** A space's avatar: its initial or image. */
fun SpaceAvatar_Y3c_0f4(
    avatarData: AvatarData, avatarType: AvatarType.Space, modifier: Modifier, size: Dp, hideImage: Boolean,
    contentDescription: String, composer: Composer, changed: Int,
) = restartable(composer, 1390386451, SliderDelegate(avatarData, avatarType, modifier, size, hideImage, contentDescription, changed)) {
    InitialOrImageAvatar_vtUHdqY(avatarData, hideImage, size, BrushKt.RectangleShape, contentDescription, modifier, composer, 0)
}
