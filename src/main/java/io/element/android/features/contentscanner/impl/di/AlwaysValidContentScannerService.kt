/*
 * Holds the dependencies it is built with; it declares nothing else.
 */
package io.element.android.features.contentscanner.impl.di

class AlwaysValidContentScannerService(vararg val dependencies: Any?)
