package io.element.android.libraries.roomselect.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.LoweredCalls
import io.element.android.features.signedout.impl.SignedOutNode
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.RoomInfo

class RoomSelectPresenter(vararg val dependencies: Any?) {
    private val dataSource get() = dependencies[0] as RoomSelectSearchDataSource

    /** The joined rooms, spaces aside (lowered form), as the data source's client lists them again. */
    fun present(composer: Composer, changed: Int): List<RoomInfo> {
        val client = dataSource.matrixClient
        val refreshRooms: suspend CoroutineScope.() -> Unit = { client.refreshRooms() }
        LaunchedEffect(Unit, refreshRooms as Function2<*, *, *>, composer, 0)
        return LoweredCalls.collectAsState(client.roomInfos, composer).value.filter { it.membership == Membership.JOINED && !it.isSpace }
    }

    /** Assisted factory of [RoomSelectPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /** The optimizer filed the data source's factory in the signed-out node's Metro factory. */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = RoomSelectPresenter(((delegateFactory as SignedOutNode.MetroFactory).presenterFactory() as RoomSelectSearchDataSource.Factory.Impl).create())
        }
    }
}
