/*
 * Keeps the values it was built with, in order; nothing more.
 */
package io.element.android.libraries.preferences.impl.store

class SessionPreferencesStoreMigration(vararg val dependencies: Any?)
