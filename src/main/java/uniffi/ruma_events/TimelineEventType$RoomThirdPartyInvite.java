/*
 * Single shared RoomThirdPartyInvite variant of TimelineEventType; the private constructor fixes
 * its tag at 59.
 */
package uniffi.ruma_events;

public final class TimelineEventType$RoomThirdPartyInvite extends TimelineEventType {
    public static final TimelineEventType$RoomThirdPartyInvite INSTANCE = new TimelineEventType$RoomThirdPartyInvite();

    private TimelineEventType$RoomThirdPartyInvite() {
        super(59);
    }
}
