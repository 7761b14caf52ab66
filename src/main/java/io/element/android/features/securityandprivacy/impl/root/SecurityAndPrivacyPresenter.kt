package io.element.android.features.securityandprivacy.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/** The security and privacy options of the room among its [dependencies]. */
class SecurityAndPrivacyPresenter(vararg val dependencies: Any?) {
    /** The options' state (lowered form): the room's address, as the SDK gives it each time the screen shows. */
    fun present(composer: Composer, changed: Int): SecurityAndPrivacyState {
        val room = dependencies.filterIsInstance<JoinedRustRoom>().first()
        val address = composer.cache(false) { mutableStateOf<String?>(null) }
        val load: suspend CoroutineScope.() -> Unit = { address.value = room.baseRoom.innerRoom?.roomInfo()?.canonicalAlias }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        return SecurityAndPrivacyState(address.value)
    }

    /** Assisted factory of [SecurityAndPrivacyPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): SecurityAndPrivacyPresenter

        /** Its merged factory is a holder of the presenter's five providers. */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = with(delegateFactory as Request.Builder) {
                SecurityAndPrivacyPresenter(*listOf(url, method, headers, body, tags).map { (it as Provider<*>).invoke() }.toTypedArray())
            }
        }
    }
}
