/*
 * Holds the arguments it is constructed with, in order, and declares no behavior.
 */
package io.element.android.libraries.push.impl.notifications.conversations

class DefaultNotificationConversationService(vararg val dependencies: Any?)
