/*
 * Stores whatever it is built with, in order, as dependencies.
 */
package io.element.android.features.login.impl.qrcode

class DefaultQrCodeLoginManager(vararg val dependencies: Any?)
