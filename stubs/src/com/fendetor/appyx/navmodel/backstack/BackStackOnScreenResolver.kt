// Stand-in for the back stack's on-screen resolver: only the active element is shown.
package com.fendetor.appyx.navmodel.backstack

import com.fendetor.appyx.core.navigation.OnScreenStateResolver

object BackStackOnScreenResolver : OnScreenStateResolver {
    override fun isOnScreen(state: Any?): Boolean = state == `BackStack$State`.ACTIVE
}
