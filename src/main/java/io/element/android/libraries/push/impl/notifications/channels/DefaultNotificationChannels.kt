/*
 * Stores the arguments it is built with, in order, and has no other members.
 */
package io.element.android.libraries.push.impl.notifications.channels

class DefaultNotificationChannels(vararg val dependencies: Any?)
