package io.element.android.libraries.matrix.ui.room.address

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.alias.DefaultRoomAliasHelper
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The effect that checks a room address (lowered form): a restart group that emits nothing. */
fun RoomAddressValidityEffect(
    client: RustMatrixClient, roomAliasHelper: DefaultRoomAliasHelper, address: String, otherAddress: String, onChange: Function1<*, *>,
    composer: Composer, changed: Int,
) = restartable(composer, -1392446370, LayerNodeComposeAction(client, roomAliasHelper, address, otherAddress, onChange, changed, 22)) {}
