/*
 * Holds the dependencies it is built with, and nothing more.
 */
package io.element.android.features.login.impl.accesscontrol

class DefaultAccountProviderAccessControl(vararg val dependencies: Any?)
