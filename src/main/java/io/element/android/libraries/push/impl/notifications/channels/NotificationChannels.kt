/*
 * Keeps its constructor arguments, in order, as dependencies and defines nothing more.
 */
package io.element.android.libraries.push.impl.notifications.channels

class NotificationChannels(vararg val dependencies: Any?)
