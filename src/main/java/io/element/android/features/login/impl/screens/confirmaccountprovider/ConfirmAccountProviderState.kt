/*
 * Keeps whatever it is constructed with, in order, as dependencies.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

class ConfirmAccountProviderState(vararg val dependencies: Any?)
