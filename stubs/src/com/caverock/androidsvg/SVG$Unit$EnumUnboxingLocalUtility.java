// Stand-in for an R8 outline that the optimizer placed in androidsvg: strict encoding of a string.
package com.caverock.androidsvg;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public final class SVG$Unit$EnumUnboxingLocalUtility {
    public static ByteBuffer m(CharsetEncoder encoder, CodingErrorAction action, String text) {
        encoder.onMalformedInput(action);
        try {
            return encoder.encode(CharBuffer.wrap(text));
        } catch (CharacterCodingException e) {
            throw SVG$Unit$EnumUnboxingLocalUtility.<RuntimeException>rethrow(e);
        }
    }

    // Throws the checked exception unchanged, as the Kotlin code this was outlined from did.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
