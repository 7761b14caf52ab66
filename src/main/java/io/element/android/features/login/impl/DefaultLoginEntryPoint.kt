/*
 * Holds the dependencies it is built with, and nothing more.
 */
package io.element.android.features.login.impl

class DefaultLoginEntryPoint(vararg val dependencies: Any?)
