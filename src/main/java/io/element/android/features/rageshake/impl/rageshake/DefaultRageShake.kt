/*
 * Stores the dependencies passed at construction and declares no other state.
 */
package io.element.android.features.rageshake.impl.rageshake

class DefaultRageShake(vararg val dependencies: Any?)
