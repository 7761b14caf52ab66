package io.element.android.features.reportroom.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.restartable
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

class ReportRoomPresenter(vararg val dependencies: Any?) : Presenter<Any?> {
    /** The first dependency: the room alias to resolve, or the encryption service where that comes first. */
    val roomId get() = dependencies[0]

    /** The second dependency: the client that resolves the alias. */
    val matrixClient get() = dependencies[1]

    /** Restarts with the typed room address and its listener (lowered form); it resolves nothing itself. */
    fun RoomAddressStateEffect(address: String, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 1624283617, ComposerModeViewKtLambda(this, address, onChange, changed, 9)) {}

    /** Assisted factory of [ReportRoomPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
