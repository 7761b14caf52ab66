package io.element.android.features.call.impl.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import coil3.ImageLoader
import dev.zacsweers.metro.Provider
import io.element.android.features.call.api.CallData
import io.element.android.features.call.impl.data.WidgetMessage
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiverHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.WidgetDriver
import org.gallarel.rustcomponents.sdk.newVirtualElementCallWidget
import org.maplibre.compose.map.MaplibreMapLambda9

/**
 * The call screen of [CallData] (the first dependency), over the call widget provider (its client provider, app preferences,
 * widget settings provider and active rooms), the active call manager, the app scope and the widget message serializer.
 */
class CallScreenPresenter(vararg val dependencies: Any?) {
    private val callData get() = dependencies[0] as CallData
    private val widgetProvider get() = dependencies.filterIsInstance<ImageLoader.Builder>().first()
    private val client get() = (widgetProvider.application as MatrixClientProvider).getOrNull(callData.sessionId)!!
    private val activeCallManager get() = dependencies.filterIsInstance<DefaultActiveCallManager>().first()
    private val appScope get() = dependencies.filterIsInstance<CoroutineScope>().first()

    /**
     * The call screen's state (lowered form): the call's URL once the SDK made it from the widget settings (the call web
     * app at the setting epochat.call_url; it joins the room's call when one is going on, else starts one). The widget's
     * messages go to the room's widget driver, whose replies go back to the widget; io.element.join marks the user in
     * the room's call, im.vector.hangup and io.element.close leave it and finish the screen.
     */
    fun present(composer: Composer, changed: Int): CallScreenState {
        val url = composer.cache(false) { mutableStateOf<String?>(null) }
        val driver = composer.cache(false) { mutableStateOf<WidgetDriver?>(null) }
        val finished = composer.cache(false) { mutableStateOf(false) }
        DisposableEffect(callData, MaplibreMapLambda9(appScope, this, url, driver, System.getProperty("epochat.call_url").orEmpty(), 6), composer, 0)
        return CallScreenState(url.value, finished.value) { message, toWidget ->
            appScope.launch {
                toWidget(driver.value!!.send(message))
                val widgetMessage = dependencies.filterIsInstance<WidgetMessageSerializer>().first().deserialize(message)
                if (widgetMessage?.direction != WidgetMessage.Direction.FromWidget) return@launch
                when (widgetMessage.action) {
                    WidgetMessage.Action.Join -> activeCallManager.joinedCall(callData)
                    WidgetMessage.Action.HangUp, WidgetMessage.Action.Close -> activeCallManager.hungUpCall(callData).also { finished.value = true }
                    else -> return@launch
                }
                client.refreshRooms()
            }
        }
    }

    /** Loads the call's URL, which the SDK makes for the room from the widget settings of the call web app at [callUrl], and the room's widget driver. */
    suspend fun loadUrl(url: MutableState<String?>, driver: MutableState<WidgetDriver?>, callUrl: String) {
        val room = client.getRoom(callData.roomId)!!
        val settings = newVirtualElementCallWidget(callUrl, callData.isAudioCall, room.roomInfo!!.hasRoomCall)
        driver.value = room.innerRoom!!.widgetDriver()
        url.value = room.innerRoom.generateWidgetWebviewUrl(settings)
    }

    /** The screen goes: the user is no longer in its call. */
    fun onDispose() = activeCallManager.hungUpCall(callData)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds: over the notification action ids, the notifications' action handler. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let { if (it.any { d -> d is NotificationActionIds }) NotificationBroadcastReceiverHandler(*it) else CallScreenPresenter(*it) }
    }

    /** Assisted factory of [CallScreenPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(callData: CallData): CallScreenPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(callData: CallData) =
                CallScreenPresenter(callData, *((delegateFactory as Provider<*>).invoke() as CallScreenPresenter).dependencies)
        }
    }
}

/** The call screen: the call's URL (null while it loads), whether the call is over, and where the widget's messages go, with the way back to the widget. */
class CallScreenState(val url: String?, val finished: Boolean, val eventSink: (message: String, toWidget: (String) -> Unit) -> Unit)
