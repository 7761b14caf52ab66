/*
 * Keeps the values it was built with, in order; nothing more.
 */
package io.element.android.libraries.network.useragent

class DefaultUserAgentProvider(vararg val dependencies: Any?)
