package io.element.android.features.joinroom.impl

import androidx.compose.animation.TransformScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarKt
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.internal.Tags
import org.gallarel.rustcomponents.sdk.RoomPreviewInfo

/**
 * A room the account has not joined: its preview (the server's name and alias of the room) and the button that joins
 * it; the room flow above opens the room once it is joined. Its first dependency holds the join presenter's providers:
 * the client, then the join-room use case.
 */
class JoinRoomFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room to join and the servers that know it, among the plugins. */
    data class Inputs(val roomId: RoomId, val serverNames: List<String>) : Plugin

    private val inputs get() = plugins.filterIsInstance<Inputs>().first()

    private val presenterProviders get() = dependencies[0] as TransformScopeImpl

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1740289316, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val client = (presenterProviders.`isAlphaMutated$delegate` as Provider<*>).invoke() as RustMatrixClient
            val joinRoom = (presenterProviders.`isScaleMutated$delegate` as Provider<*>).invoke() as DefaultJoinRoom
            val roomId = inputs.roomId
            val preview = composer.cache(false) { mutableStateOf<RoomPreviewInfo?>(null) }
            val load: suspend CoroutineScope.() -> Unit = { preview.value = client.getRoomPreview(roomId, inputs.serverNames).getOrNull() }
            LaunchedEffect(roomId, load as Function2<*, *, *>, composer, 0)
            val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
            val info = preview.value
            emitNode(composer, "Column", modifier = modifier) {
                Tags.RoomPreviewOrganism(
                    rememberComposableLambda(1740289317, true, { c: Composer, _: Int ->
                        AvatarKt.Avatar_zX9VqPk(AvatarData(roomId.value, info?.name), AvatarType.Room(), null, null, null, false, c, 0, 0)
                    }, composer),
                    rememberComposableLambda(1740289318, true, { c: Composer, _: Int ->
                        Text_7emL0lc(info?.name ?: roomId.value, null, 0L, null, null, 0, true, 1, 1, null, null, c, 0, 0, 0)
                    }, composer),
                    rememberComposableLambda(1740289319, true, { c: Composer, _: Int ->
                        Text_7emL0lc(info?.canonicalAlias ?: "", null, 0L, null, null, 0, true, 1, 1, null, null, c, 0, 0, 0)
                    }, composer),
                    Modifier, { _: Any?, _: Any?, _: Any? -> }, { _: Any?, _: Any?, _: Any? -> }, composer, 0, 0,
                )
                IconKt.Button(JavaTools.stringResource(R.string.action_join, composer), { scope.launch { joinRoom(roomId) } }, null, info != null, null, false, false, null, composer, 0, 0)
            }
        }
}
