package io.element.android.features.invite.impl.declineandblock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class DeclineAndBlockPresenter(vararg val dependencies: Any?) {
    /**
     * Declining [roomId]'s invite and blocking [inviter] (lowered form), through the decline-invite use case, the first
     * dependency: null before, then its outcome.
     */
    fun present(roomId: RoomId, inviter: UserId, composer: Composer, changed: Int): DeclineAndBlockState {
        val declineAction = composer.cache(false) { mutableStateOf<Result<Unit>?>(null) }
        val scope = composer.cache(false) { createCompositionCoroutineScope(EmptyCoroutineContext, composer) }
        return DeclineAndBlockState(declineAction.value) {
            scope.launch { declineAction.value = (dependencies[0] as DefaultDeclineInvite)(roomId, inviter) }
        }
    }

    /** Assisted factory of [DeclineAndBlockPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            /** The presenter over the decline-invite use case, the holder's first provider. */
            fun create() = DeclineAndBlockPresenter((delegateFactory as NotLoggedInFlowNode.MetroFactory).imageLoaderHolder.invoke())
        }
    }
}

/** The outcome of declining and blocking, null before; [decline] declines and blocks. */
class DeclineAndBlockState(val declineAction: Result<Unit>?, val decline: () -> Unit)
