/*
 * Renders the outgoing verification screen from the state's step, with one branch per step inside
 * a group keyed by the step's class. Texts name the other user when the request targets one, and
 * otherwise speak of the account's other device. Buttons either send events to the presenter
 * through eventSink or call the navigation callbacks directly. A cancelled step draws nothing and
 * calls onCancelled from an effect.
 */
package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.State
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.api.verification.SessionVerificationData
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.layers.LayerNodeComposeAction

/**
 * The outgoing verification screen (lowered form) of this session or of another user, by step: start (Cancel runs
 * [onBack]), waiting for the other device, the code to compare (They match / They don't match), verified (Continue runs
 * [onFinish]); a cancelled one runs [onCancelled].
 */
fun OutgoingVerificationView(
    state: OutgoingVerificationState, onBack: Function0<*>, onFinish: Function0<*>, onCancelled: Function0<*>, modifier: Modifier,
    composer: Composer, changed: Int,
) = restartable(composer, 1356251718, LayerNodeComposeAction(state, onBack, onFinish, onCancelled, modifier, changed, 17)) {
    val step = state.step
    // Null for a session request, so each text below falls back to wording about the account's own
    // other device.
    val user = (state.request as? VerificationRequest.Outgoing.User)?.userId?.value
    fun text(text: String) = Text_7emL0lc(text, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
    // Both helpers fix the design system's long parameter lists, so each branch passes only a
    // label and an action.
    fun button(text: String, onClick: () -> Unit) = IconKt.Button(text, onClick, null, true, null, false, false, null, composer, 0, 0)
    emitNode(composer, "OutgoingVerificationView", modifier = modifier) {
        // Keying the group by the step's class makes each step's content a separate group, so a
        // change of step replaces the children instead of reusing the previous step's slots.
        composer.startReplaceGroup(step.javaClass.name.hashCode())
        when (step) {
            State.Initial -> {
                text(if (user != null) "Verify $user from their device" else "Verify this session from another device of your account")
                button("Start verification") { state.eventSink(OutgoingVerificationViewEvents.RequestVerification) }
                button("Cancel") { onBack.invoke() }
            }
            // Both waiting steps show the same text; the numbers appear only once a challenge has
            // arrived.
            State.RequestingVerification, State.SasVerificationStarted -> text(if (user != null) "Waiting for $user…" else "Waiting for your other device…")
            is State.Verifying.ChallengeReceived -> {
                text(if (user != null) "Compare the numbers with those $user's device shows" else "Compare the numbers with those your other device shows")
                // Joins with two spaces, so decimals [1234, 5678, 910] show as "1234  5678  910".
                text((step.data as SessionVerificationData.Decimals).decimals.joinToString("  "))
                button("They match") { state.eventSink(OutgoingVerificationViewEvents.ConfirmVerification) }
                button("They don't match") { state.eventSink(OutgoingVerificationViewEvents.DeclineVerification) }
            }
            State.Completed -> {
                text(if (user != null) "$user is verified" else "This session is verified")
                button("Continue") { onFinish.invoke() }
            }
            State.Canceled -> {
                val back: suspend CoroutineScope.() -> Unit = { onCancelled.invoke() }
                // Keyed on Unit, so onCancelled runs once while this step stays composed, not on
                // every recomposition.
                LaunchedEffect(Unit, back as Function2<*, *, *>, composer, 0)
            }
        }
        composer.endReplaceGroup()
    }
}
