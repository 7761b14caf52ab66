/*
 * Only stores its constructor arguments, in order, as the dependencies array.
 */
package io.element.android.features.preferences.impl.notifications

class DefaultSystemNotificationsEnabledProvider(vararg val dependencies: Any?)
