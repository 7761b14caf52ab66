package io.element.android.libraries.architecture.overlay

import com.fendetor.appyx.core.navigation.BaseNavModel
import com.fendetor.appyx.core.navigation.NavElement
import com.fendetor.appyx.core.navigation.NavKey
import com.fendetor.appyx.core.navigation.`Operation$Noop`
import com.fendetor.appyx.navmodel.backstack.BackStackOnScreenResolver
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`

/** A navigation model that shows at most one target over a flow's back stack; empty until one is shown. */
class Overlay(savedState: Map<*, *>?) : BaseNavModel(null, null, BackStackOnScreenResolver, "Overlay", savedState) {
    override val initialElements: List<NavElement> = emptyList()

    /** Shows [navTarget] in place of whatever the overlay showed. */
    fun show(navTarget: Any?) {
        state.value = listOf(NavElement(NavKey(navTarget), `BackStack$State`.CREATED, `BackStack$State`.ACTIVE, `Operation$Noop`()))
    }
}
