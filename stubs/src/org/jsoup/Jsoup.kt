// Stand-in for org.jsoup.Jsoup: the optimizer parked helpers here that jsoup lacks.
package org.jsoup

object Jsoup {
    @JvmStatic
    fun sumOfULong(values: List<ULong>): Long = values.sum().toLong()

    /** [value] limited to [min]..[max]. */
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(max, value))
}
