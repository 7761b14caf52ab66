// Stand-in for the merged lambda under this name: a lazy list item's content (lowered form); 25: a space's header, which hands the space to the captured callback when clicked.
package kotlinx.coroutines.channels

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import io.element.android.libraries.matrix.api.spaces.SpaceRoom

class `BufferedChannel$$ExternalSyntheticLambda2`(
    val state: Any?,
    val spaceInfo: SpaceRoom,
    val onClick: (Any?) -> Any?,
    val classId: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        emitNode(composer, "SpaceHeader", spaceInfo.name ?: spaceInfo.roomId, onClick = { onClick(spaceInfo) })
    }
}
