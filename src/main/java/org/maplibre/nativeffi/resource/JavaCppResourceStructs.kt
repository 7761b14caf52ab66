package org.maplibre.nativeffi.resource

/**
 * The generated equals and hashCode of the nested snapshot compare bytes by reference, not
 * content.
 */
class JavaCppResourceStructs {
    /**
     * Plain snapshot of a resource response: status, body bytes and cache-header flags.
     */
    data class ResourceResponseSnapshot(
        @JvmField val status: Int,
        @JvmField val bytes: ByteArray,
        @JvmField val mustRevalidate: Boolean,
        @JvmField val hasModified: Boolean,
        @JvmField val hasExpires: Boolean,
        @JvmField val hasRetryAfter: Boolean,
    )
}
