/*
 * Keeps its constructor arguments, in the given order, as dependencies.
 */
package io.element.android.features.login.impl.classic

class DefaultElementClassicConnection(vararg val dependencies: Any?)
