/*
 * Stores its constructor arguments, in order, as dependencies and defines nothing else.
 */
package io.element.android.libraries.push.impl.notifications

class DefaultActiveNotificationsProvider(vararg val dependencies: Any?)
