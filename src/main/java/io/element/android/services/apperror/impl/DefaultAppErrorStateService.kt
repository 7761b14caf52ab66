/*
 * Keeps the dependencies it is built with and defines nothing else.
 */
package io.element.android.services.apperror.impl

class DefaultAppErrorStateService(vararg val dependencies: Any?)
