// Stand-in for the node framework's modifier transition handler: whether its transitions clip to bounds.
package com.fendetor.appyx.core.navigation.transition;

public class ModifierTransitionHandler {
    public final boolean clipToBounds;

    public ModifierTransitionHandler(boolean clipToBounds) {
        this.clipToBounds = clipToBounds;
    }

    public final boolean getClipToBounds() {
        return this.clipToBounds;
    }
}
