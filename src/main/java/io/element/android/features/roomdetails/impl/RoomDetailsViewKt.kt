package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.space.impl.root.SpaceViewLambda20

/** The room details screen's items (lowered form): one clickable node each. */
object RoomDetailsViewKt {
    @JvmStatic
    fun MediaGalleryItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1690531524, SpaceViewLambda20(6, onClick)) { emitNode(composer, "MediaGalleryItem", onClick = onClick) }

    @JvmStatic
    fun PollsItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1258112372, SpaceViewLambda20(7, onClick)) { emitNode(composer, "PollsItem", onClick = onClick) }

    @JvmStatic
    fun InviteItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1134226014, SpaceViewLambda20(8, onClick)) { emitNode(composer, "InviteItem", onClick = onClick) }
}

/** A click that runs both callbacks, first then second. */
class RoomDetailsNodeView16Callback(val first: Function0<Unit>, val second: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        first()
        second()
    }
}
