package io.element.android.features.space.impl.root

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.theme.components.TextKt

/** The space screen's pieces (lowered form). */
object SpaceViewKt {
    /** The top bar while rooms are being picked: the count, a close button and the Remove action. */
    @JvmStatic
    fun ManageModeTopBar(
        selectedCount: Int, canRemove: Boolean, onBackClick: Function0<Unit>, onRemoveClick: Function0<Unit>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = restartable(composer, 1923580264, SpaceViewLambda22(selectedCount, changed, modifier, onBackClick, onRemoveClick, canRemove)) {
        TextKt.TopAppBar(selectedCount.toString(), modifier, SpaceViewLambda20(0, onBackClick), SpaceViewLambda21(onRemoveClick, canRemove, 0), null, null, composer, 0, 0)
    }

    @JvmStatic
    fun EmptySpaceView(onAddRoomsClick: Function0<Unit>, onCreateRoomClick: Function0<Unit>, composer: Composer, changed: Int) =
        io.element.android.features.space.impl.root.EmptySpaceView(onAddRoomsClick, onCreateRoomClick, composer, changed)

    /** The overflow menu's icon. */
    @JvmField
    val `lambda$25995220`: Function2<Any?, Any?, Any> = SpaceViewLambda25(22)
}

/** An empty space: the Add existing rooms and Create room buttons. */
fun EmptySpaceView(onAddRoomsClick: Function0<Unit>, onCreateRoomClick: Function0<Unit>, composer: Composer, changed: Int) =
    restartable(composer, -1454937447, SpaceViewLambda32(onAddRoomsClick, onCreateRoomClick, 6)) {
        emitNode(composer, "EmptySpace") { SpaceViewLambda24(onAddRoomsClick, onCreateRoomClick, 6)(ColumnScopeInstance.INSTANCE, composer, 0) }
    }
