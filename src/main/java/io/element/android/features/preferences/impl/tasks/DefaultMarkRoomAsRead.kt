/*
 * Stores its constructor arguments in an array and defines no other behaviour.
 */
package io.element.android.features.preferences.impl.tasks

class DefaultMarkRoomAsRead(vararg val dependencies: Any?)
