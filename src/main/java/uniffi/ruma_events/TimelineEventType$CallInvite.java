/*
 * Single shared CallInvite variant of TimelineEventType; the private constructor fixes its tag at
 * 3.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallInvite extends TimelineEventType {
    public static final TimelineEventType$CallInvite INSTANCE = new TimelineEventType$CallInvite();

    private TimelineEventType$CallInvite() {
        super(3);
    }
}
