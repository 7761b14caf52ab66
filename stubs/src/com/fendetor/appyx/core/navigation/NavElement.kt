// Stand-in for the node framework's navigation element: a key, the state it comes from, the state it goes to, and the operation that moved it.
package com.fendetor.appyx.core.navigation

data class NavElement(
    @JvmField val key: NavKey,
    @JvmField val fromState: Any?,
    @JvmField val targetState: Any?,
    @JvmField val operation: Operation,
) {
    fun transitionTo(newTargetState: Any?, operation: Operation): NavElement =
        NavElement(key, targetState, newTargetState, operation)
}
