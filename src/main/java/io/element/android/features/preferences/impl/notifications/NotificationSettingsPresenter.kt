package io.element.android.features.preferences.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

class NotificationSettingsPresenter(vararg val dependencies: Any?) {
    /**
     * The notification settings' state (lowered form): the default modes of group and direct chats, read from the
     * notification settings of the session's client (the third dependency) each time the screen is composed.
     */
    fun present(composer: Composer, changed: Int): NotificationSettingsState {
        val client = dependencies[2] as RustMatrixClient
        val modes = composer.cache(false) { mutableStateOf<Pair<RoomNotificationMode, RoomNotificationMode>?>(null) }
        val load: suspend CoroutineScope.() -> Unit = {
            val settings = client.innerClient.getNotificationSettings()
            modes.value = settings.getDefaultRoomNotificationMode(false, false) to settings.getDefaultRoomNotificationMode(false, true)
        }
        LaunchedEffect(client, load as Function2<*, *, *>, composer, 0)
        return NotificationSettingsState(modes.value?.first, modes.value?.second)
    }
}
