/*
 * Keeps the profile change formatter's constructor arguments, in order, as dependencies.
 */
package io.element.android.libraries.eventformatter.impl

class ProfileChangeContentFormatter(vararg val dependencies: Any?)
