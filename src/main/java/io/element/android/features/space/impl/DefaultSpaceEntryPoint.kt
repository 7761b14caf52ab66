/*
 * Keeps the space feature's entry-point dependencies in an untyped vararg array.
 */
package io.element.android.features.space.impl

class DefaultSpaceEntryPoint(vararg val dependencies: Any?)
