/*
 * A shared singleton RetainedInstanceStore that forwards clearStore calls to the Pool it holds.
 */
package com.fendetor.appyx.core.store;

import dev.chrisbanes.haze.Pool;

public final class RetainedInstanceStore$Companion implements RetainedInstanceStore {

    public final Pool $$delegate_0 = new Pool(4);
    public static final RetainedInstanceStore$Companion $$INSTANCE = new RetainedInstanceStore$Companion();

    @Override
    public final void clearStore(String key) {
        // A null key throws NullPointerException before the call is delegated.
        key.getClass();
        this.$$delegate_0.clearStore(key);
    }
}
