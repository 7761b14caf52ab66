package io.element.android.features.verifysession.impl.outgoing

/** The outgoing verification's step, and where the view's events go. */
class OutgoingVerificationState(val step: OutgoingVerificationStateMachine.State, val eventSink: (OutgoingVerificationViewEvents) -> Unit)

/** What the user does on the outgoing verification's screen. */
enum class OutgoingVerificationViewEvents { RequestVerification, ConfirmVerification, DeclineVerification }
