/*
 * Single shared Encrypted variant of TimelineEventType; the private constructor fixes its tag at
 * 11.
 */
package uniffi.ruma_events;

public final class TimelineEventType$Encrypted extends TimelineEventType {
    public static final TimelineEventType$Encrypted INSTANCE = new TimelineEventType$Encrypted();

    private TimelineEventType$Encrypted() {
        super(11);
    }
}
