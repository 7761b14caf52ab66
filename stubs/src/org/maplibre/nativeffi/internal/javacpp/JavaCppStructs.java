// Stand-in of the native map binding's struct helpers: the lambda that copies the bytes of a native buffer view.
package org.maplibre.nativeffi.internal.javacpp;

public final class JavaCppStructs {
    private JavaCppStructs() {
    }

    /** The bytes the view points at; the handle of the object that owns them is not read. */
    public static byte[] $r8$lambda$Ubxcj3wL9_CE1zmzH5z6PdCmlWE(final long owner, final MaplibreNativeC.mln_buffer_view view) {
        return view.bytes();
    }
}
