/*
 * A Metro factory whose invoke picks what to build from classId and passes the same dependencies
 * to each constructor; RootNavStateFlowFactory itself only keeps its dependencies.
 */
package io.element.android.appnav.root

import androidx.compose.ui.node.RulerTrackingMap
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.eventformatter.impl.DefaultTimelineEventFormatter
import io.element.android.libraries.push.impl.troubleshoot.PushLoopbackTest

class RootNavStateFlowFactory(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * For example, classId 2 yields DefaultTimelineEventFormatter, while classId 4, or any
         * value outside 0 to 3, builds RootNavStateFlowFactory.
         */
        override fun invoke(): Any? = when (classId) {
            0 -> RulerTrackingMap(*dependencies())
            1 -> LoginModePresenter(*dependencies())
            2 -> DefaultTimelineEventFormatter(*dependencies())
            3 -> PushLoopbackTest(*dependencies())
            else -> RootNavStateFlowFactory(*dependencies())
        }
    }
}
