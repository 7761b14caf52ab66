// Stand-in for the merged lambda under this name: a plain worker's foreground info, which it does not provide.
package coil3.disk;

import kotlin.jvm.functions.Function0;

public final class UtilsKt$$ExternalSyntheticLambda0 implements Function0<Object> {
    public final int classId;
    public final Object receiver;

    public UtilsKt$$ExternalSyntheticLambda0(int classId, Object receiver) {
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException(receiver.getClass().getName() + " provides no foreground info");
    }
}
