/*
 * Keeps the arguments it is built with, in order, and defines no other members.
 */
package io.element.android.libraries.push.impl.notifications

class DefaultNotificationBitmapLoader(vararg val dependencies: Any?)
