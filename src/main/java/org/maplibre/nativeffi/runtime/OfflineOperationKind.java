/*
 * Formats a native offline operation kind as OfflineOperationKind(nativeValue=N) for messages.
 */
package org.maplibre.nativeffi.runtime;

public abstract class OfflineOperationKind {
    public static String toString_impl(final int nativeValue) {
        return "OfflineOperationKind(nativeValue=" + nativeValue + ")";
    }
}
