package io.element.android.libraries.dateformatter.impl.di

import dev.zacsweers.metro.internal.Factory
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Clock

/** The clock, locale and time zone that dates are formatted with. */
object DateFormatterBindingContainer {
    /** Its three presets give the clock (INSTANCE), the locale (INSTANCE$1) and the time zone (INSTANCE$2). */
    class ProvidesClockMetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> Clock.System
            1 -> Locale.getDefault()
            else -> TimeZone.getDefault()
        }

        companion object {
            @JvmField val INSTANCE = ProvidesClockMetroFactory(0)
            @JvmField val `INSTANCE$1` = ProvidesClockMetroFactory(1)
            @JvmField val `INSTANCE$2` = ProvidesClockMetroFactory(2)
        }
    }
}
