/*
 * Holds a signature's raw bytes, its certificate chain text and its signature scheme. equals and
 * hashCode compare the byte array by content through Arrays, so two instances holding equal bytes,
 * chain and scheme are equal and hash alike even when they are separate arrays. toString prints
 * the bytes as a list of numbers. The fields never change after construction.
 */
package uniffi.matrix_sdk_crypto;

import coil3.request.SuccessResult$$ExternalSyntheticOutline0;

import java.util.Arrays;

public final class RawX509Signature {
    private final String certificateChain;
    private final X509SignatureScheme signatureScheme;
    /**
     * Stored exactly as passed and returned as-is by the getter, so changing the array's contents
     * afterwards changes this object's equality and hash.
     */
    private final byte[] signatureBytes;

    public RawX509Signature(byte[] signatureBytes, String certificateChain, X509SignatureScheme x509SignatureScheme) {
        // Fails at construction when the scheme is null; the byte array and chain are not checked
        // here.
        x509SignatureScheme.getClass();
        this.signatureBytes = signatureBytes;
        this.certificateChain = certificateChain;
        this.signatureScheme = x509SignatureScheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawX509Signature)) {
            return false;
        }
        RawX509Signature rawX509Signature = (RawX509Signature) obj;
        return Arrays.equals(this.signatureBytes, rawX509Signature.signatureBytes) && this.certificateChain.equals(rawX509Signature.certificateChain) && this.signatureScheme == rawX509Signature.signatureScheme;
    }

    public final String getCertificateChain() {
        return this.certificateChain;
    }

    public final byte[] getSignatureBytes() {
        return this.signatureBytes;
    }

    public final X509SignatureScheme getSignatureScheme() {
        return this.signatureScheme;
    }

    @Override
    public final int hashCode() {
        // Combines all three fields that equals compares, keeping equal instances at equal hashes.
        return this.signatureScheme.hashCode() + SuccessResult$$ExternalSyntheticOutline0.m(Arrays.hashCode(this.signatureBytes) * 31, 31, this.certificateChain);
    }

    @Override
    public final String toString() {
        return "RawX509Signature(signatureBytes=" + Arrays.toString(this.signatureBytes) + ", certificateChain=" + this.certificateChain + ", signatureScheme=" + this.signatureScheme + ")";
    }
}
