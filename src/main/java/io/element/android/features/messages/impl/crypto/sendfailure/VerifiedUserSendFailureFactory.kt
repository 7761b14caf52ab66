/*
 * Holds the dependencies it was built with, and has no members.
 */
package io.element.android.features.messages.impl.crypto.sendfailure

class VerifiedUserSendFailureFactory(vararg val dependencies: Any?)
