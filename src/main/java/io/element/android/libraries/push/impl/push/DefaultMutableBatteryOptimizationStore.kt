/*
 * Keeps the arguments it is built with, in order, and defines no other behavior.
 */
package io.element.android.libraries.push.impl.push

class DefaultMutableBatteryOptimizationStore(vararg val dependencies: Any?)
