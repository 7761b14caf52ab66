/*
 * Keeps the values it was built with, in order; nothing more.
 */
package io.element.android.libraries.permissions.impl.localnetwork

class DefaultLocalNetworkPermissionAdvisor(vararg val dependencies: Any?)
