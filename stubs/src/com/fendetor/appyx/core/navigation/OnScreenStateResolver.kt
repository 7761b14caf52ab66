// Stand-in for the node framework's on-screen resolver: whether an element in a given state is shown.
package com.fendetor.appyx.core.navigation

interface OnScreenStateResolver {
    fun isOnScreen(state: Any?): Boolean
}
