package io.element.android.appnav.loggedin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.slashcommands.impl.CommandParser
import kotlinx.coroutines.CoroutineScope

/** The signed-in session's presenter, over its client, sync service, the push service and the session's other services. */
open class LoggedInPresenter(vararg val dependencies: Any?) {
    /** Lowered form: once the session shows, it registers with its push provider through the push service. */
    open fun present(composer: Composer, changed: Int): Any? {
        val registerPusher: suspend CoroutineScope.() -> Unit = {
            dependencies.filterIsInstance<DefaultPushService>().first().ensurePusherIsRegistered(dependencies.filterIsInstance<RustMatrixClient>().first())
        }
        return LaunchedEffect(Unit, registerPusher as Function2<*, *, *>, composer, 0)
    }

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
