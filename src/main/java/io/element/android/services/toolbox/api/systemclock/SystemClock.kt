package io.element.android.services.toolbox.api.systemclock

/** Tells the time. */
interface SystemClock {
    fun epochMillis(): Long
}
