package io.element.android.libraries.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/**
 * Base of the Metro factories that the optimizer merged: a trailing int among the arguments
 * selects which binding it builds, and the other arguments, invoked when they are providers,
 * are that binding's dependencies.
 */
abstract class MergedMetroFactory(vararg val providers: Any?) : Factory<Any?> {
    protected val classId: Int? get() = providers.lastOrNull() as? Int

    protected fun dependencies(): Array<Any?> =
        providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
}
