package io.element.android.libraries.slashcommands.impl

import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

class CommandExecutor(vararg val dependencies: Any?) {
    /**
     * Metro factory of two bindings with no selector, told apart by their first argument: over a
     * space room list it makes the add-room-to-space presenter, else the command executor.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            if (it.firstOrNull() is RustSpaceRoomList) AddRoomToSpacePresenter(*it) else CommandExecutor(*it)
        }
    }
}
