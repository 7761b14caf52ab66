/*
 * Single shared CallCandidates variant of TimelineEventType; the private constructor fixes its tag
 * at 5.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallCandidates extends TimelineEventType {
    public static final TimelineEventType$CallCandidates INSTANCE = new TimelineEventType$CallCandidates();

    private TimelineEventType$CallCandidates() {
        super(5);
    }
}
