package io.element.android.features.preferences.impl.account

import androidx.compose.runtime.Composer
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import kotlinx.coroutines.CoroutineScope

class PreferencesAccountPresenter(vararg val dependencies: Any?) {
    /**
     * The account preferences' state (lowered form): the user of the session's client, the first dependency, with its display name once
     * read, and whether the rageshake feature (the sixth) is available.
     */
    fun present(composer: Composer, changed: Int): PreferencesAccountState {
        val client = dependencies[0] as RustMatrixClient
        val displayName = composer.cache(false) { mutableStateOf<String?>(null) }
        val load: suspend CoroutineScope.() -> Unit = { displayName.value = client.getUserProfile().getOrNull()?.displayName }
        LaunchedEffect(client, load as Function2<*, *, *>, composer, 0)
        return PreferencesAccountState(client.sessionId.value, (dependencies[5] as DefaultRageshakeFeatureAvailability).isAvailable(), displayName.value)
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultNotificationConversationService(*dependencies())
            else -> PreferencesAccountPresenter(*dependencies())
        }
    }
}
