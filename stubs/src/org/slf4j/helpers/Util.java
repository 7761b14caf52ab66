// Stand-in for slf4j's helper holder under the optimizer's merged name: the called helper only.
package org.slf4j.helpers;

import java.util.List;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class Util {
    private Util() {
    }

    /** The list's items, in order, as an immutable list. */
    public static <T> ImmutableList<T> toImmutableList(List<? extends T> list) {
        return ExtensionsKt.toImmutableList(list);
    }
}
