package io.element.android.features.securityandprivacy.impl.editroomaddress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import com.caverock.androidsvg.SVG
import dev.zacsweers.metro.Provider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import io.element.android.libraries.matrix.ui.room.address.RoomAddressValidity
import io.element.android.libraries.matrix.ui.room.address.RoomAddressValidityEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The room address editor of the room among its [dependencies], with the session's client and the room alias helper. */
class EditRoomAddressPresenter(vararg val dependencies: Any?) {
    /**
     * The editor's state (lowered form): the typed address, first the room's own as the SDK gives it, checked on the
     * session's server as it changes; saving gives the room that alias through the SDK.
     */
    fun present(composer: Composer, changed: Int): EditRoomAddressState {
        val client = dependencies.filterIsInstance<RustMatrixClient>().first()
        val room = dependencies.filterIsInstance<JoinedRustRoom>().first()
        val serverName = client.sessionId.value.substringAfter(':')
        val address = composer.cache(false) { mutableStateOf("") }
        val load: suspend CoroutineScope.() -> Unit = {
            address.value = room.baseRoom.innerRoom?.roomInfo()?.canonicalAlias?.removePrefix("#")?.substringBefore(':').orEmpty()
        }
        LaunchedEffect(room, load as Function2<*, *, *>, composer, 0)
        val validity = composer.cache(false) { mutableStateOf(RoomAddressValidity.Unknown) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val setAddress = { it: String -> address.value = it }
        composer.cache(false) { ReportRoomPresenter(address.value, client) }.RoomAddressStateEffect(address.value, setAddress, composer, 0)
        RoomAddressValidityEffect(client, dependencies.filterIsInstance<DefaultRoomAliasHelper>().first(), address.value, serverName,
            { it: RoomAddressValidity -> validity.value = it }, composer, 0)
        val alias = "#${address.value}:$serverName"
        return EditRoomAddressState(alias, address.value, validity.value, setAddress) { onSaved ->
            scope.launch { runCatching { room.baseRoom.innerRoom!!.updateCanonicalAlias(alias) }.onSuccess { onSaved() } }
        }
    }

    /** Assisted factory of [EditRoomAddressPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): EditRoomAddressPresenter

        /** Its merged factory is a holder of the presenter's three providers. */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = with(delegateFactory as SVG) {
                EditRoomAddressPresenter(*listOf(rootElement, cssRules, idToElementMap).map { (it as Provider<*>).invoke() }.toTypedArray())
            }
        }
    }
}
