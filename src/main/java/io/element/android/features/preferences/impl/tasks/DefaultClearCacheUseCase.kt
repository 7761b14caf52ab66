/*
 * Keeps the values it is constructed with, as an array, and declares nothing else.
 */
package io.element.android.features.preferences.impl.tasks

class DefaultClearCacheUseCase(vararg val dependencies: Any?)
