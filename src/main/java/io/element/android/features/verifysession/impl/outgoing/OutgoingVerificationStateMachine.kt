package io.element.android.features.verifysession.impl.outgoing

import io.element.android.libraries.matrix.api.verification.SessionVerificationData

/** The steps of verifying this session from another one, and the events that move between them. */
class OutgoingVerificationStateMachine {
    sealed interface State {
        /** The short authentication string exchange has started; no challenge yet. */
        data object SasVerificationStarted : State

        sealed interface Verifying : State {
            /** The other session sent the challenge that the user compares. */
            data class ChallengeReceived(val data: SessionVerificationData) : Verifying
        }
    }

    sealed interface Event {
        data class DidReceiveChallenge(val data: SessionVerificationData) : Event
    }
}
