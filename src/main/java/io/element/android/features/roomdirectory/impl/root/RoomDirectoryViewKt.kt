/*
 * Holds the room directory's top bar, titled from a string resource with a back action that calls
 * onBackClick, and the load-more indicator node.
 */
package io.element.android.features.roomdirectory.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The room directory screen's top bar (lowered form). */
object RoomDirectoryViewKt {
    @JvmStatic
    fun RoomDirectoryTopBar(onBackClick: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        TextKt.TopAppBar(JavaTools.stringResource(R.string.screen_room_directory_search_title, composer), modifier, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0, onBackClick), null, null, null, composer, 0, 0)

    /**
     * A null modifier becomes the empty Modifier; changed is not read.
     */
    @JvmStatic
    fun LoadMoreIndicator(modifier: Modifier?, composer: Composer, changed: Int) = emitNode(composer, "LoadMoreIndicator", modifier = modifier ?: Modifier)
}
