/*
 * Keeps the membership formatter's constructor arguments, in the given order, as dependencies.
 */
package io.element.android.libraries.eventformatter.impl

class RoomMembershipContentFormatter(vararg val dependencies: Any?)
