package io.element.android.features.preferences.impl.account

import androidx.compose.runtime.Composer
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService

class PreferencesAccountPresenter(vararg val dependencies: Any?) {
    /**
     * The account preferences' state (lowered form): the user of the session's client, the first dependency, and whether the
     * rageshake feature (the sixth) is available.
     */
    fun present(composer: Composer, changed: Int): PreferencesAccountState = PreferencesAccountState(
        (dependencies[0] as RustMatrixClient).sessionId.value,
        (dependencies[5] as DefaultRageshakeFeatureAvailability).isAvailable(),
    )

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultNotificationConversationService(*dependencies())
            else -> PreferencesAccountPresenter(*dependencies())
        }
    }
}
