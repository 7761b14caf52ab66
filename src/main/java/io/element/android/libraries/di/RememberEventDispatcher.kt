package io.element.android.libraries.di

/**
 * The merged holder that the optimizer filed under the compose runtime's internal
 * RememberEventDispatcher, whose real class the runtime keeps and needs; the bindings name it
 * from here instead. It holds the home flow node's eleven dependencies, read in this order.
 */
class RememberEventDispatcher(vararg val dependencies: Any?) {
    @JvmField val abandoning: Any? = dependencies.getOrNull(0)
    @JvmField val traceContext: Any? = dependencies.getOrNull(1)
    @JvmField val remembering: Any? = dependencies.getOrNull(2)
    @JvmField val currentRememberingList: Any? = dependencies.getOrNull(3)
    @JvmField val leaving: Any? = dependencies.getOrNull(4)
    @JvmField val sideEffects: Any? = dependencies.getOrNull(5)
    @JvmField val rememberSet: Any? = dependencies.getOrNull(6)
    @JvmField val releasing: Any? = dependencies.getOrNull(7)
    @JvmField val ignoreLeavingSet: Any? = dependencies.getOrNull(8)
    @JvmField val pausedPlaceholders: Any? = dependencies.getOrNull(9)
    @JvmField val nestedRemembersLists: Any? = dependencies.getOrNull(10)
}
