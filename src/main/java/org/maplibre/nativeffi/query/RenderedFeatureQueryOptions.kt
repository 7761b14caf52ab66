package org.maplibre.nativeffi.query

/**
 * Options for rendered-feature queries: a list of style layer IDs to consider, plus an
 * encoded filter expression. A `null` field means the option is not set.
 */
class RenderedFeatureQueryOptions {
    @JvmField
    var layerIds: List<String>? = null

    @JvmField
    var filterBytes: ByteArray? = null

    /**
     * Filters compare by byte content, not reference; two null filters count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is RenderedFeatureQueryOptions &&
            layerIds == other.layerIds &&
            filterBytes.contentEquals(other.filterBytes)

    /**
     * Hashes the filter by content so hashCode agrees with equals.
     */
    override fun hashCode(): Int = listOf(layerIds, filterBytes?.contentHashCode()).hashCode()
}
