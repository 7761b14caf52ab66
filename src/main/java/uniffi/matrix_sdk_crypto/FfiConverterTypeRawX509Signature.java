/*
 * Encodes a signature record in three parts. The signature bytes come first with a 4-byte length
 * prefix, then the certificate chain as length-prefixed UTF-8, then the scheme as a 4-byte 1-based
 * ordinal. allocationSize returns the capacity that lowerIntoRustBuffer allocates, so write must
 * never emit more bytes than it counts. The field order in both methods has to match.
 */
package uniffi.matrix_sdk_crypto;

import com.caverock.androidsvg.SVG$Unit$EnumUnboxingLocalUtility;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

import org.slf4j.event.Level$EnumUnboxingLocalUtility;

public final class FfiConverterTypeRawX509Signature implements FfiConverterRustBuffer {
    public static final FfiConverterTypeRawX509Signature INSTANCE = new FfiConverterTypeRawX509Signature();

    @Override
    public final long allocationSize_I7RO_PI(Object obj) {
        RawX509Signature rawX509Signature = (RawX509Signature) obj;
        rawX509Signature.getClass();
        // Signature part: 4-byte length prefix plus one byte per array element, so a 64-byte
        // signature counts 68.
        long signatureBytesSize = rawX509Signature.getSignatureBytes().length + 4L;
        // Worst-case UTF-8 size of the certificate chain plus its length prefix
        long withCertificateChain = Level$EnumUnboxingLocalUtility.m(rawX509Signature.getCertificateChain().length(), 3L, 4L, signatureBytesSize);
        rawX509Signature.getSignatureScheme().getClass();
        // The final 4 bytes cover the scheme, which write emits as a single int.
        return withCertificateChain + 4L;
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        RawX509Signature rawX509Signature = (RawX509Signature) obj;
        rawX509Signature.getClass();
        byte[] signatureBytes = rawX509Signature.getSignatureBytes();
        byteBuffer.putInt(signatureBytes.length);
        byteBuffer.put(signatureBytes);
        String certificateChain = rawX509Signature.getCertificateChain();
        ByteBuffer encodedChain = SVG$Unit$EnumUnboxingLocalUtility.m(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, certificateChain);
        // The prefix is the encoded byte count, not the string's character count, so each
        // multi-byte character adds all its bytes.
        byteBuffer.putInt(encodedChain.limit());
        byteBuffer.put(encodedChain);
        X509SignatureScheme signature_scheme = rawX509Signature.getSignatureScheme();
        signature_scheme.getClass();
        // Ordinals are shifted by one, so the first scheme constant is written as 1, matching the
        // 1-based tags used by this package's readers.
        byteBuffer.putInt(signature_scheme.ordinal() + 1);
    }
}
