package io.element.android.libraries.dateformatter.impl

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import kotlin.time.Duration

/** Formats durations in words, in the locale among its dependencies (after the locale change observer). */
class DefaultDurationFormatter(vararg val dependencies: Any?) {
    /** The duration in its largest whole unit, such as "15 minutes" or "1 hour". */
    fun format(duration: Duration): String {
        val (value, unit) = when {
            duration.inWholeMinutes % 60 != 0L -> duration.inWholeMinutes to MeasureUnit.MINUTE
            else -> duration.inWholeHours to MeasureUnit.HOUR
        }
        return MeasureFormat.getInstance(dependencies.filterIsInstance<Locale>().first(), MeasureFormat.FormatWidth.WIDE).format(Measure(value, unit))
    }
}
