/*
 * Single shared CallSelectAnswer variant of TimelineEventType; the private constructor fixes its
 * tag at 9.
 */
package uniffi.ruma_events;

public final class TimelineEventType$CallSelectAnswer extends TimelineEventType {
    public static final TimelineEventType$CallSelectAnswer INSTANCE = new TimelineEventType$CallSelectAnswer();

    private TimelineEventType$CallSelectAnswer() {
        super(9);
    }
}
