package io.element.android.features.logout.impl.direct

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/** What the direct logout asks: whether its confirmation shows, and where its events go. */
class DirectLogoutState(val showConfirmation: Boolean, val eventSink: (DirectLogoutEvents) -> Unit)

/** Logout asks for the confirmation, Confirm signs the session out, Cancel closes the confirmation. */
enum class DirectLogoutEvents { Logout, Confirm, Cancel }

/**
 * The direct logout's state (lowered form), from the presenter its graph builds over the session's client (merged id 10):
 * once confirmed, the client signs out (a refusal of the SDK is dropped), which ends the session.
 */
fun ReportRoomPresenter.presentDirectLogout(composer: Composer): DirectLogoutState {
    val client = dependencies[1] as RustMatrixClient
    val confirming = composer.cache(false) { mutableStateOf(false) }
    val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
    return DirectLogoutState(confirming.value) { event ->
        confirming.value = event == DirectLogoutEvents.Logout
        if (event == DirectLogoutEvents.Confirm) scope.launch { client.logout(true) }
    }
}

class DefaultDirectLogoutView(vararg val dependencies: Any?) {
    /** The confirmation of a direct logout while it shows (lowered form): OK signs out, Cancel closes it. */
    fun Render(state: DirectLogoutState, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1483640393)
        if (state.showConfirmation) {
            emitNode(composer, "AlertDialog", modifier = Modifier) {
                Text_7emL0lc("Sign out of this session?", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                IconKt.Button("OK", { state.eventSink(DirectLogoutEvents.Confirm) }, null, true, null, false, false, null, composer, 0, 0)
                IconKt.Button("Cancel", { state.eventSink(DirectLogoutEvents.Cancel) }, null, true, null, false, false, null, composer, 0, 0)
            }
        }
        composer.endReplaceGroup()
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultDirectLogoutView(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
