/*
 * Holds any constructor arguments, in order, in dependencies; defines nothing else.
 */
package io.element.android.features.preferences.impl.developer.appsettings

class AppDeveloperSettingsPresenter(vararg val dependencies: Any?)
