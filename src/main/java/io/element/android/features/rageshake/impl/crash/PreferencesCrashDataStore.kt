/*
 * Stores its constructor dependencies as an array and has no other members.
 */
package io.element.android.features.rageshake.impl.crash

class PreferencesCrashDataStore(vararg val dependencies: Any?)
