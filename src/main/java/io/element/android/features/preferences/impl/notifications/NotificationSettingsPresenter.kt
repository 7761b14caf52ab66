/*
 * Presents the notification settings: it loads two default modes and two toggles from the client's
 * notification settings into state held by the composition, and turns toggle changes into writes
 * followed by a reload. A counter in that state keys the load effect, so bumping it after each
 * write reruns the load. Until the first load finishes, every value in the returned state is null.
 */
package io.element.android.features.preferences.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.NotificationSettings
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

class NotificationSettingsPresenter(vararg val dependencies: Any?) {
    /**
     * Holds one read's results and is replaced whole, so the four values shown always come from
     * the same read.
     */
    private class Loaded(
        val groupChatsMode: RoomNotificationMode,
        val directChatsMode: RoomNotificationMode,
        val isRoomMentionEnabled: Boolean,
        val isInviteForMeEnabled: Boolean,
    )

    /**
     * The notification settings' state (lowered form): read from the notification settings of the session's client (the
     * third dependency) each time the screen is composed, and again after a change is written there.
     */
    fun present(composer: Composer, changed: Int): NotificationSettingsState {
        val client = dependencies[2] as RustMatrixClient
        val loaded = composer.cache(false) { mutableStateOf<Loaded?>(null) }
        val loads = composer.cache(false) { mutableIntStateOf(0) }
        /**
         * The scope is remembered with the composition, so launched writes share this screen's
         * lifetime instead of each composition's.
         */
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        val load: suspend CoroutineScope.() -> Unit = {
            val settings = client.innerClient.getNotificationSettings()
            loaded.value = Loaded(
                settings.getDefaultRoomNotificationMode(false, false), settings.getDefaultRoomNotificationMode(false, true),
                settings.isRoomMentionEnabled(), settings.isInviteForMeEnabled(),
            )
        }
        LaunchedEffect(loads.intValue, load as Function2<*, *, *>, composer, 0)
        /**
         * Each write fetches the settings object afresh, then increments loads; the new key
         * restarts the LaunchedEffect, so the toggle shown is the value read back, e.g. loads
         * going from 0 to 1 triggers exactly one reload.
         */
        val change = { write: suspend NotificationSettings.() -> Unit ->
            scope.launch { client.innerClient.getNotificationSettings().write(); loads.intValue++ }
            Unit
        }
        return NotificationSettingsState(
            loaded.value?.groupChatsMode, loaded.value?.directChatsMode, loaded.value?.isRoomMentionEnabled, loaded.value?.isInviteForMeEnabled,
            { enabled -> change { setRoomMentionEnabled(enabled) } }, { enabled -> change { setInviteForMeEnabled(enabled) } },
        )
    }
}
