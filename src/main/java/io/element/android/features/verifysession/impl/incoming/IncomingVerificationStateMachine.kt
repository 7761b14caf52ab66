/*
 * Holds the dependencies it is built with; it declares no members.
 */
package io.element.android.features.verifysession.impl.incoming

class IncomingVerificationStateMachine(vararg val dependencies: Any?)
