/*
 * Holds the dependencies it is built with, and nothing more.
 */
package io.element.android.features.login.impl.accountprovider

class AccountProviderDataSource(vararg val dependencies: Any?)
