/*
 * Keeps the values it was built with, in order; nothing more.
 */
package io.element.android.libraries.network.interceptors

class UserAgentInterceptor(vararg val dependencies: Any?)
