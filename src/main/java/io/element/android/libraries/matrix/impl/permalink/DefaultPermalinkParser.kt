package io.element.android.libraries.matrix.impl.permalink

import android.net.Uri
import dev.zacsweers.metro.Provider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.permalink.PermalinkData

class DefaultPermalinkParser(vararg val dependencies: Any?) {
    /**
     * What the matrix.to link [uriString] names (https://matrix.to/#/<room alias, room id or user id>, the room's servers
     * in its via parameters); null for any other link.
     */
    fun parse(uriString: String): PermalinkData? {
        val uri = Uri.parse(uriString)
        val fragment = uri.fragment?.takeIf { uri.host == "matrix.to" }?.removePrefix("/") ?: return null
        val id = fragment.substringBefore('?').substringBefore('/')
        return when (id.firstOrNull()) {
            '#', '!' -> PermalinkData.RoomLink(id, Uri.parse("?" + fragment.substringAfter('?', "")).getQueryParameters("via"))
            '@' -> PermalinkData.UserLink(UserId(id))
            else -> null
        }
    }

    /**
     * Provider of the parser. It is a plain provider, not a factory, so the merged factories'
     * overloads take it in their provider slots.
     */
    class MetroFactory(private vararg val arguments: Any?) : Provider<Any?> {
        override fun invoke(): Any? = if (this === INSTANCE) DefaultPermalinkBuilder() else DefaultPermalinkParser(*arguments)

        companion object {
            /** The permalink builder's binding, which the optimizer merged into this factory. */
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
