/*
 * A back-stack navigation model that configures its BaseNavModel parent with a pop back-press
 * handler, a Pool, an on-screen resolver, a name string and the caller's saved state. It starts
 * from a single element that wraps initialState, with both of its states ACTIVE and a no-op
 * operation.
 */
package com.fendetor.appyx.navmodel.backstack;

import com.fendetor.appyx.core.navigation.BaseNavModel;
import com.fendetor.appyx.core.navigation.NavElement;
import com.fendetor.appyx.core.navigation.NavKey;
import com.fendetor.appyx.core.navigation.Operation$Noop;
import com.fendetor.appyx.navmodel.backstack.backpresshandler.PopBackPressHandler;

import dev.chrisbanes.haze.Pool;

import java.util.List;
import java.util.Map;

import okhttp3.internal.Tags;

public final class BackStack extends BaseNavModel {

    public final List initialElements;

    public BackStack(final Object initialState, final Map savedState) {
        super(
                new PopBackPressHandler(0),
                new Pool(3, false),
                BackStackOnScreenResolver.INSTANCE,
                "NavModel",
                savedState
        );
        this.initialElements = Tags.listOf(
                new NavElement(
                        new NavKey(initialState),
                        BackStack$State.ACTIVE,
                        BackStack$State.ACTIVE,
                        new Operation$Noop()
                )
        );
    }

    @Override
    public final List getInitialElements() {
        // Every call returns the same one-element list that the constructor built.
        return this.initialElements;
    }
}
