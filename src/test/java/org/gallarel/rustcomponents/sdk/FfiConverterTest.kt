/*
 * Round-trips values through the RustBuffer converters for optional, sequence, enum-like and map
 * types. Each value is lowered into a buffer whose capacity is checked against the converter's own
 * size estimate, then lifted back and compared with the original. The helper returns the written
 * bytes, so a test can pin the exact encoding or only its length.
 */
package org.gallarel.rustcomponents.sdk

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import uniffi.ruma_events.MessageLikeEventType
import uniffi.ruma_events.StateEventType

class FfiConverterTest {
    // Lowers through the stand-in's buffers with the converter's size, lifts back, and gives the bytes written.
    @Suppress("UNCHECKED_CAST")
    private fun roundTrip(converter: FfiConverterRustBuffer<*>, value: Any?): ByteArray {
        // The unchecked cast lets one helper take converters of any element type and pass values
        // typed as Any?.
        val typed = converter as FfiConverterRustBuffer<Any?>
        val buffer = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(typed, value)
        // Capacity equal to allocationSize means the size estimate matches the buffer exactly, for
        // every value tried here.
        assertEquals(typed.allocationSize_I7RO_PI(value), buffer.capacity)
        // Only the first len bytes are copied out, the part the converter wrote.
        val bytes = ByteArray(buffer.len.toInt()).also { buffer.asByteBuffer()!!.get(it) }
        assertEquals(value, typed.liftFromRustBuffer(buffer))
        return bytes
    }

    @Test
    fun optionalsRoundTrip() {
        // Present and absent optionals are pinned to exact bytes, so any change to the written
        // layout fails here.
        assertArrayEquals(byteArrayOf(1, 0, 0, 0, 3, 0x61, 0xc3.toByte(), 0xa9.toByte()), roundTrip(FfiConverterOptionalString.INSTANCE, "aé"))
        assertArrayEquals(byteArrayOf(0), roundTrip(FfiConverterOptionalString.INSTANCE, null))
        assertEquals(16, roundTrip(FfiConverterOptionalSequenceString.INSTANCE, listOf("a", "bc")).size)
        roundTrip(FfiConverterOptionalSequenceTypeRoomMember.INSTANCE, listOf(RoomMember("@a:example.org"), RoomMember("@b:example.org")))
        assertArrayEquals(byteArrayOf(1, 0, 0, 0, 3, 0, 0, 0, 1, 0x44), roundTrip(FfiConverterOptionalTypeAccountManagementAction.INSTANCE, `AccountManagementAction$DeviceView`("D")))
        roundTrip(FfiConverterOptionalTypeAccountManagementAction.INSTANCE, `AccountManagementAction$Profile`.INSTANCE)
    }

    @Test
    fun mapsRoundTrip() {
        // ULong.MAX_VALUE and null are the two extremes of the Receipt field, carried inside map
        // values.
        roundTrip(FfiConverterMapStringTypeReceipt.INSTANCE, mapOf("@a:example.org" to Receipt(ULong.MAX_VALUE), "@b:example.org" to Receipt(null)))
        roundTrip(
            FfiConverterMapTypeFfiTimelineEventTypeLong.INSTANCE,
            mapOf(`FfiTimelineEventType$MessageLike`(MessageLikeEventType("m.room.message")) to 5L, `FfiTimelineEventType$State`(StateEventType("m.room.name")) to -1L),
        )
        // Covers the three result shapes, an event, a redacted event and an error, each under its
        // own string key.
        roundTrip(
            FfiConverterMapStringTypeBatchNotificationResult.INSTANCE,
            mapOf(
                "\$e1" to `BatchNotificationResult$Ok`(`NotificationStatus$Event`(NotificationItem("!r:example.org", "@a:example.org", null, "R", "Hi", 1uL, false))),
                "\$e2" to `BatchNotificationResult$Ok`(`NotificationStatus$EventRedacted`.INSTANCE),
                "\$e3" to `BatchNotificationResult$Error`("not found"),
            ),
        )
    }
}
