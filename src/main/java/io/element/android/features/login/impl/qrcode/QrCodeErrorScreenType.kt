/*
 * Holds its constructor arguments, in order, in a dependencies array.
 */
package io.element.android.features.login.impl.qrcode

class QrCodeErrorScreenType(vararg val dependencies: Any?)
