package io.element.android.features.startchat.impl.root

import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias

/**
 * Where the start chat screen navigates: [openRoom] opens a room through the given servers; the others open the room
 * creation, the join by address and the room directory.
 */
class StartChatNavigator(
    val openRoom: (RoomIdOrAlias, List<*>) -> Unit,
    val createRoom: () -> Unit,
    val joinRoomByAddress: () -> Unit,
    val openRoomDirectory: () -> Unit,
) : Plugin
