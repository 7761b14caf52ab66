/*
 * Holds its constructor arguments, in order, as dependencies and declares no behavior.
 */
package io.element.android.libraries.push.impl.notifications

class FallbackNotificationFactory(vararg val dependencies: Any?)
