package io.element.android.libraries.matrix.ui.room.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.layers.LayerNodeComposeAction

/** Whether a room address can be taken on its server. */
enum class RoomAddressValidity { Unknown, InvalidSymbols, NotAvailable, Valid }

/**
 * The effect that checks a room address (lowered form): each time [address] changes, the alias it makes on [serverName]
 * is checked for its form by [roomAliasHelper], then resolved through [client]; a free alias is valid, one that resolves
 * is not available. [onChange] gets the result.
 */
@Suppress("UNCHECKED_CAST")
fun RoomAddressValidityEffect(
    client: RustMatrixClient, roomAliasHelper: DefaultRoomAliasHelper, address: String, serverName: String, onChange: Function1<*, *>,
    composer: Composer, changed: Int,
) = restartable(composer, -1392446370, LayerNodeComposeAction(client, onChange, serverName, roomAliasHelper, address, changed, 22)) {
    val check: suspend CoroutineScope.() -> Unit = {
        val alias = "#$address:$serverName"
        (onChange as (RoomAddressValidity) -> Unit)(
            when {
                !roomAliasHelper.isRoomAliasValid(alias) -> RoomAddressValidity.InvalidSymbols
                client.resolveRoomAlias(alias).getOrNull()?.isPresent != false -> RoomAddressValidity.NotAvailable
                else -> RoomAddressValidity.Valid
            }
        )
    }
    LaunchedEffect(address, check as Function2<*, *, *>, composer, 0)
}
