package io.element.android.libraries.matrix.api.core

/** A Matrix event id, such as $event:example.org. */
data class EventId(@JvmField val value: String) : java.io.Serializable {
    override fun toString(): String = value
}
