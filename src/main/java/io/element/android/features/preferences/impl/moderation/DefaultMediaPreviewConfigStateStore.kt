/*
 * Holds the dependencies it is constructed with as a public array.
 */
package io.element.android.features.preferences.impl.moderation

class DefaultMediaPreviewConfigStateStore(vararg val dependencies: Any?)
