package io.element.android.appnav.loggedin

import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.slashcommands.impl.CommandParser

open class LoggedInPresenter(vararg val dependencies: Any?) {
    /**
     * Metro factory of three bindings with no selector, told apart by their third argument: over
     * the string provider's factory it makes the notification creator, over the call-event
     * resolver's factory the active call manager, otherwise the logged-in presenter.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (providers.getOrNull(2)) {
            is DefaultTestPush.MetroFactory -> DefaultNotificationCreator(*dependencies())
            is CommandParser.MetroFactory -> DefaultActiveCallManager(*dependencies())
            else -> LoggedInPresenter(*dependencies())
        }
    }
}
