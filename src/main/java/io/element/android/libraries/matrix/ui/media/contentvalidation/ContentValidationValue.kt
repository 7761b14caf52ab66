/*
 * Holds the dependencies it is built with, in the order given.
 */
package io.element.android.libraries.matrix.ui.media.contentvalidation

class ContentValidationValue(vararg val dependencies: Any?)
