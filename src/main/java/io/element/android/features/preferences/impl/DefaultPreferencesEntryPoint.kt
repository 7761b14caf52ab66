/*
 * Holds the preferences entry point's dependencies; DefaultCacheService's Metro factory builds it
 * when its classId is 1.
 */
package io.element.android.features.preferences.impl

class DefaultPreferencesEntryPoint(vararg val dependencies: Any?)
