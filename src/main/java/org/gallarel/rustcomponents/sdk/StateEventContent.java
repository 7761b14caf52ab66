package org.gallarel.rustcomponents.sdk;

/**
 * Holds the formatter of a map offline operation's result kind (OfflineOperationHandle prints with it).
 */
public abstract class StateEventContent {
    public static String toString_impl(int nativeValue) {
        return "OfflineOperationResultKind(nativeValue=" + nativeValue + ")";
    }
}
