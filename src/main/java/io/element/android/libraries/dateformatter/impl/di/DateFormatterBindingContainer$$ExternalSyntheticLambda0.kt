package io.element.android.libraries.dateformatter.impl.di

import java.util.TimeZone

/** Gives the time zone dates are formatted in, read afresh on each call. */
class `DateFormatterBindingContainer$$ExternalSyntheticLambda0` : () -> TimeZone {
    override fun invoke(): TimeZone = TimeZone.getDefault()
}
