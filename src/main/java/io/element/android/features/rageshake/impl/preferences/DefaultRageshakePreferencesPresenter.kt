/*
 * Holds its constructor dependencies in order; no other members are declared here.
 */
package io.element.android.features.rageshake.impl.preferences

class DefaultRageshakePreferencesPresenter(vararg val dependencies: Any?)
