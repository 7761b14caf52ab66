/*
 * First-run entry point that only keeps the dependencies it is constructed with.
 */
package io.element.android.features.ftue.impl

class DefaultFtueEntryPoint(vararg val dependencies: Any?)
