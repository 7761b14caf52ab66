/*
 * Holds the home feature's entry point, kept as the dependencies it was built with.
 */
package io.element.android.features.home.impl

class DefaultHomeEntryPoint(vararg val dependencies: Any?)
