package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.Event.DidReceiveChallenge
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationStateMachine.State
import io.element.android.libraries.matrix.api.verification.SessionVerificationData
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.wysiwyg.EditorEditTextObjectLambda
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.SessionVerificationControllerDelegate

/**
 * The verification of this session from another device, or of another user from theirs, as [request] says, over the
 * session verification service (the first dependency).
 */
class OutgoingVerificationPresenter(private val request: VerificationRequest.Outgoing, vararg val dependencies: Any?) : SessionVerificationControllerDelegate {
    private val service get() = dependencies[0] as RustSessionVerificationService

    /** The step, which the presenter keeps (it lives as long as its node) and the other device's answers move. */
    private val step = mutableStateOf<State>(State.Initial)

    /** The composition scope of [present], where the code exchange starts once the other device accepts. */
    private var sasScope: CoroutineScope? = null

    override fun didAcceptVerificationRequest() {
        sasScope?.launch { service.controller(this@OutgoingVerificationPresenter).startSasVerification() }
    }

    override fun didStartSasVerification() { step.value = State.SasVerificationStarted }

    override fun didReceiveVerificationData(decimals: List<Int>) {
        step.value = EditorEditTextObjectLambda(1, DidReceiveChallenge(SessionVerificationData.Decimals(decimals))).invoke(step.value as? State.SasVerificationStarted) as State
    }

    override fun didFinish() { step.value = State.Completed }

    override fun didCancel() { step.value = State.Canceled }

    /** The step and its events (lowered form): request asks the other device and starts the code exchange; confirm and decline answer the code. */
    fun present(composer: Composer, changed: Int): OutgoingVerificationState {
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        sasScope = scope
        return OutgoingVerificationState(request, step.value) { event ->
            scope.launch {
                val controller = service.controller(this@OutgoingVerificationPresenter)
                when (event) {
                    OutgoingVerificationViewEvents.RequestVerification -> {
                        step.value = State.RequestingVerification
                        if (request is VerificationRequest.Outgoing.User) controller.requestUserVerification(request.userId.value) else controller.requestDeviceVerification()
                    }
                    OutgoingVerificationViewEvents.ConfirmVerification -> controller.approveVerification()
                    OutgoingVerificationViewEvents.DeclineVerification -> controller.declineVerification()
                }
            }
        }
    }

    /** Assisted factory of [OutgoingVerificationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            /** The presenter of [request] over the service and the encryption service that the Metro factory gives. */
            fun create(request: VerificationRequest.Outgoing): OutgoingVerificationPresenter = (delegateFactory as NotLoggedInFlowNode.MetroFactory).let {
                OutgoingVerificationPresenter(request, it.imageLoaderHolder.invoke(), it.analyticsColdStartWatcher.invoke())
            }
        }
    }
}
