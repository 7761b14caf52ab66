/*
 * Holds the constructor's dependencies in order and declares no other behaviour.
 */
package io.element.android.features.messages.impl.utils

class DefaultTextPillificationHelper(vararg val dependencies: Any?)
