// Stand-in for the image loader's animation callback: holds the start and end functions.
package coil3.gif.internal;

import kotlin.jvm.functions.Function0;

public final class UtilsKt$animatable2CompatCallbackOf$1 {
    public final Function0<?> onStart;
    public final Function0<?> onEnd;

    public UtilsKt$animatable2CompatCallbackOf$1(Function0<?> onStart, Function0<?> onEnd) {
        this.onStart = onStart;
        this.onEnd = onEnd;
    }
}
