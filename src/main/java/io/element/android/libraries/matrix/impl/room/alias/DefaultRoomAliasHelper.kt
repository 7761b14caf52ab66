package io.element.android.libraries.matrix.impl.room.alias

import io.element.android.libraries.di.MergedMetroFactory

class DefaultRoomAliasHelper(vararg val dependencies: Any?) {
    /** Whether [roomAlias] has an alias's form: #, a local part of letters, digits and . _ = - /, a colon and a server name. */
    fun isRoomAliasValid(roomAlias: String): Boolean = Regex("#[a-z0-9._=/-]+:[A-Za-z0-9.:-]+").matches(roomAlias)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultRoomAliasHelper(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
