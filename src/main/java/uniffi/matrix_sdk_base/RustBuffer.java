/*
 * Buffer type of the base component. ByValue passes the struct by value, and Companion holds the
 * free routine.
 */
package uniffi.matrix_sdk_base;

import com.sun.jna.Structure;

public class RustBuffer extends org.gallarel.rustcomponents.sdk.RustBuffer {
    public static final RustBuffer$Companion Companion = new RustBuffer$Companion();

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }
}
