/*
 * Keeps the dependencies it is built with and defines nothing else.
 */
package io.element.android.services.appnavstate.impl

class DefaultAppForegroundStateService(vararg val dependencies: Any?)
