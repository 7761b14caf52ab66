// Stand-in for animation-core's transition update (lowered form): transitions here jump to their target, so there are no initial and target values to animate between.
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.LayoutNodeKt;
import kotlin.Unit;
import org.maplibre.compose.layers.LayerNodeComposeAction;

public final class ArcSplineKt {
    private ArcSplineKt() {}

    public static void UpdateInitialAndTargetValues(TransitionInstance transition, Transition.TransitionAnimationState animationState, Object initialValue,
            Object targetValue, FiniteAnimationSpec animationSpec, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, 1359402171,
                new LayerNodeComposeAction(transition, animationState, initialValue, targetValue, animationSpec, changed, 1), () -> Unit.INSTANCE);
    }
}
