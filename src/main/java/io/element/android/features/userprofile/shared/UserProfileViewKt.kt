package io.element.android.features.userprofile.shared

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.userprofile.impl.root.UserProfileEvents
import io.element.android.features.userprofile.impl.root.UserProfileState
import io.element.android.features.userprofile.shared.blockuser.BlockConfirmationDialog
import io.element.android.features.userprofile.shared.blockuser.UnblockConfirmationDialog
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.api.core.UserId

/** The user profile screen's pieces (lowered form). */
object UserProfileViewKt {
    /** The top bar's title: the profile screen has none. */
    @JvmField
    val `lambda$408671093`: Function2<Any?, Any?, Unit> = { _, _ -> }

    /**
     * The profile: the top bar with its back button ([onBack]), the user's id, Verified once the account verified the
     * user, else Verify where [onVerify] is given, and Block (Unblock once blocked), which asks to confirm first.
     */
    fun UserProfileView(state: UserProfileState, onBack: () -> Unit, onVerify: Function1<UserId, *>?, modifier: Modifier, composer: Composer) {
        emitNode(composer, "Column", modifier = modifier) {
            SpaceViewLambda20(29) { onBack() }(composer, 0)
            TextKt.Text_7emL0lc(state.userId.value, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094)
            composer.startReplaceGroup(-1846338562)
            if (state.isVerified == true) TextKt.Text_7emL0lc("Verified", null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094)
            else if (state.isVerified == false && onVerify != null) IconKt.Button("Verify", { onVerify(state.userId) }, null, true, null, false, false, null, composer, 0, 0)
            composer.endReplaceGroup()
            val blocked = state.isBlocked
            composer.startReplaceGroup(-1846338561)
            if (blocked != null) {
                IconKt.Button(if (blocked) "Unblock" else "Block", { state.eventSink(UserProfileEvents.ShowConfirmation) }, null, true, null, !blocked, false, null, composer, 0, 0)
            }
            composer.endReplaceGroup()
            val dismiss = { state.eventSink(UserProfileEvents.Dismiss) }
            val confirm = { state.eventSink(UserProfileEvents.Confirm) }
            composer.startReplaceGroup(-1846338560)
            if (state.showConfirmation) {
                if (blocked == true) UnblockConfirmationDialog(dismiss, confirm, composer, 0) else BlockConfirmationDialog(dismiss, confirm, composer, 0)
            }
            composer.endReplaceGroup()
        }
    }
}
