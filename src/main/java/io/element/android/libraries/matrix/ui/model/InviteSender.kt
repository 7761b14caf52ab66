package io.element.android.libraries.matrix.ui.model

import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.matrix.api.core.UserId

/** Who sent an invite: their id, name and avatar. */
data class InviteSender(val userId: UserId, val displayName: String, val avatarData: AvatarData)
