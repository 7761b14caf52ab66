package io.element.android.features.roommembermoderation.impl

import androidx.compose.runtime.Composer
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.user.MatrixUser
import kotlinx.collections.immutable.toImmutableList

class DefaultRoomMemberModerationRenderer(vararg val dependencies: Any?) {
    /**
     * While a member is [selected], the sheet of the [actions] on it (lowered form): [onSelectAction] gets the action
     * and the member, [onDismiss] closes the sheet, [onShowProfile] shows the member's profile.
     */
    fun Render(
        selected: MatrixUser?, actions: List<ModerationAction>, onSelectAction: (ModerationAction, MatrixUser) -> Unit, onDismiss: () -> Unit,
        onShowProfile: (MatrixUser) -> Unit, composer: Composer,
    ) {
        composer.startReplaceGroup(-1731640178)
        if (selected != null) {
            RoomMemberActionsBottomSheet(
                selected, actions.toImmutableList(), { action: ModerationAction, user: MatrixUser -> onSelectAction(action, user) },
                { _: MatrixUser -> onDismiss() }, { onShowProfile(selected) }, composer, 0,
            )
        }
        composer.endReplaceGroup()
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultRoomMemberModerationRenderer(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
