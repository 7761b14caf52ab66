package io.element.android.features.verifysession.impl.outgoing

import io.element.android.libraries.matrix.api.verification.SessionVerificationData

/** The steps of verifying this session from another one, and the events that move between them. */
class OutgoingVerificationStateMachine {
    sealed interface State {
        /** Nothing asked yet. */
        data object Initial : State

        /** The other session was asked and has not answered yet. */
        data object RequestingVerification : State

        /** The short authentication string exchange has started; no challenge yet. */
        data object SasVerificationStarted : State

        sealed interface Verifying : State {
            /** The other session sent the challenge that the user compares. */
            data class ChallengeReceived(val data: SessionVerificationData) : Verifying
        }

        /** The codes matched: the session is verified. */
        data object Completed : State

        /** The verification was declined or cancelled. */
        data object Canceled : State
    }

    sealed interface Event {
        data class DidReceiveChallenge(val data: SessionVerificationData) : Event
    }
}
