/*
 * Holds the dependencies it is built with; it declares nothing else.
 */
package io.element.android.features.contentscanner.api

class ContentScannerService(vararg val dependencies: Any?)
