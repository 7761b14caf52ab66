package io.element.android.features.verifysession.impl.outgoing

import io.element.android.libraries.matrix.api.verification.VerificationRequest

/** What is verified (this session or another user), the outgoing verification's step, and where the view's events go. */
class OutgoingVerificationState(
    val request: VerificationRequest.Outgoing,
    val step: OutgoingVerificationStateMachine.State,
    val eventSink: (OutgoingVerificationViewEvents) -> Unit,
)

/** What the user does on the outgoing verification's screen. */
enum class OutgoingVerificationViewEvents { RequestVerification, ConfirmVerification, DeclineVerification }
