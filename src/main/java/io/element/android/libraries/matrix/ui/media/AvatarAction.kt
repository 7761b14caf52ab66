package io.element.android.libraries.matrix.ui.media

/** What can be done to an avatar. */
sealed interface AvatarAction {
    object TakePhoto : AvatarAction
    object ChoosePhoto : AvatarAction
    object Remove : AvatarAction
}
