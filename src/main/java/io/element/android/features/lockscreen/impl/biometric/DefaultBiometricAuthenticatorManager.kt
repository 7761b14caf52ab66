/*
 * Holds the dependencies it is built with, and nothing more.
 */
package io.element.android.features.lockscreen.impl.biometric

class DefaultBiometricAuthenticatorManager(vararg val dependencies: Any?)
