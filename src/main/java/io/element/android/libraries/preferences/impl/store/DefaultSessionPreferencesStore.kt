/*
 * Keeps the values it was built with, in order; nothing more.
 */
package io.element.android.libraries.preferences.impl.store

class DefaultSessionPreferencesStore(vararg val dependencies: Any?)
