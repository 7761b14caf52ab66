/*
 * Keeps the state content formatter's constructor arguments as dependencies, in order.
 */
package io.element.android.libraries.eventformatter.impl

class StateContentFormatter(vararg val dependencies: Any?)
