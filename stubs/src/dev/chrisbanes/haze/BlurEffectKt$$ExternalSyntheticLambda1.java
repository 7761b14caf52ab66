// Stand-in for the merged lambda under this name: a classId and the two values it captures (id 16: the state block and its adapted on-enter handler).
package dev.chrisbanes.haze;

public final class BlurEffectKt$$ExternalSyntheticLambda1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public BlurEffectKt$$ExternalSyntheticLambda1(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }
}
