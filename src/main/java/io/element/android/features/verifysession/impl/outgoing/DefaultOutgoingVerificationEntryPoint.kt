package io.element.android.features.verifysession.impl.outgoing

class DefaultOutgoingVerificationEntryPoint(vararg val dependencies: Any?)
