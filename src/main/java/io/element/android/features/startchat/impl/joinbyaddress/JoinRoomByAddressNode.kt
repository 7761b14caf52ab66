/*
 * Lets the user type a room address and, on Continue, either opens that room through the start
 * chat navigator or shows a refusal under the field. Two pieces of state live on the node. The
 * typed text is updated on every keystroke. The invalid flag is set only by submit. Typing does
 * not clear the flag, so a refusal stays visible until the next Continue.
 */
package io.element.android.features.startchat.impl.joinbyaddress

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.startchat.impl.root.StartChatNavigator
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.api.core.RoomIdOrAlias
import org.jsoup.select.NodeTraversor

/** Joins a room by its address: an alias (#name:server) or a room id (!id:server), which the room flow then opens. */
class JoinRoomByAddressNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Looked up on each use. A node built without a StartChatNavigator plugin throws
     * NoSuchElementException when Continue is pressed.
     */
    private val navigator: StartChatNavigator get() = plugins.filterIsInstance<StartChatNavigator>().first()

    private val address = mutableStateOf("")
    private val invalid = mutableStateOf(false)

    private fun submit() {
        val typed = address.value.trim()
        val target = when {
            !typed.contains(':') -> null
            typed.startsWith("#") -> RoomIdOrAlias.Alias(typed)
            typed.startsWith("!") -> RoomIdOrAlias.Id(typed)
            else -> null
        }
        invalid.value = target == null
        // A refused address sets the flag and stops here. An accepted one opens with an empty
        // server list.
        target?.let { navigator.openRoom(it, emptyList<String>()) }
    }

    /** The address field, why the address is refused when it is, and Continue. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -904857120, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            emitNode(composer, "Column", modifier = modifier) {
                NodeTraversor.TextFieldListItem(JavaTools.stringResource(R.string.screen_start_chat_join_room_by_address_placeholder, composer), address.value,
                    { it: String -> address.value = it }, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
                composer.startReplaceGroup(-904857121)
                if (invalid.value) {
                    Text_7emL0lc(JavaTools.stringResource(R.string.screen_start_chat_join_room_by_address_invalid_address, composer), null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                }
                composer.endReplaceGroup()
                IconKt.Button(JavaTools.stringResource(R.string.action_continue, composer), ::submit, null, true, null, false, false, null, composer, 0, 0)
            }
        }
}
