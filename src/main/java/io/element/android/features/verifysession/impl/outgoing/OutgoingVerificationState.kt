package io.element.android.features.verifysession.impl.outgoing

class OutgoingVerificationState(vararg val dependencies: Any?)
