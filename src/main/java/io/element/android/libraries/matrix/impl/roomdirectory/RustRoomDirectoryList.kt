package io.element.android.libraries.matrix.impl.roomdirectory

import org.gallarel.rustcomponents.sdk.RoomDirectorySearch

/** The public room directory of the client's homeserver, loaded page by page through [inner]. */
class RustRoomDirectoryList(val inner: RoomDirectorySearch)
