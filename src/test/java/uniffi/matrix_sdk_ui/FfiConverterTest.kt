/*
 * Writes a list of TimelineEventCondition values with the sequence converter and reads it back.
 * The computed allocation size must match exactly what write fills. It also reads pagination
 * states from bytes, where a 4-byte index picks the variant and Idle is followed by a boolean
 * byte.
 */
package uniffi.matrix_sdk_ui

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import uniffi.ruma_events.`TimelineEventType$Audio`
import uniffi.ruma_events.`TimelineEventType$MemberHints`

class FfiConverterTest {
    @Test
    fun conditionsWrittenAreReadBack() {
        val conditions = listOf(
            `TimelineEventCondition$EventType`(`TimelineEventType$Audio`.INSTANCE),
            `TimelineEventCondition$EventType`(`TimelineEventType$MemberHints`.INSTANCE),
            `TimelineEventCondition$MembershipChange`(MembershipChangeFilter.LEFT),
            `TimelineEventCondition$ProfileChange`.INSTANCE,
            `TimelineEventCondition$AnyCustomStateEvent`.INSTANCE,
        )
        // 36 is exactly what write fills: after reading back, nothing remains in the buffer.
        val size = FfiConverterSequenceTypeTimelineEventCondition.allocationSize_I7RO_PI(conditions)
        assertEquals(36L, size)
        val buffer = ByteBuffer.allocate(size.toInt())
        FfiConverterSequenceTypeTimelineEventCondition.write(conditions, buffer)
        buffer.flip()
        // The sequence starts with its element count, read with getInt, followed by each condition
        // in turn.
        val read = List(buffer.getInt()) { FfiConverterTypeTimelineEventCondition.readCondition(buffer) }
        assertEquals(conditions, read)
        assertEquals(0, buffer.remaining())
    }

    @Test
    fun paginationStates() {
        // Index 1 is Idle, and its boolean byte 2 reads as true, while 0 below reads as false.
        val idle = FfiConverterTypeThreadListPaginationState.INSTANCE.read(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 2)))
        assertTrue((idle as `ThreadListPaginationState$Idle`).hasMoreResults)
        // Index 2 is Loading, which carries no data and reads as the singleton.
        assertSame(`SearchServicePaginationState$Loading`.INSTANCE, FfiConverterTypeSearchServicePaginationState.INSTANCE.read(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 2))))
        val notMore = FfiConverterTypeSpaceRoomListPaginationState.INSTANCE.read(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 1, 0)))
        assertEquals(false, (notMore as `SpaceRoomListPaginationState$Idle`).hasMoreResults)
    }
}
