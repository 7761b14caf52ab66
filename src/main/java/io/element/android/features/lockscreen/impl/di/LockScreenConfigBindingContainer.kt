package io.element.android.features.lockscreen.impl.di

import dev.zacsweers.metro.internal.Factory

/** The lock screen's configuration binding. */
object LockScreenConfigBindingContainer {
    /** How the PIN lock behaves: the PIN length and the wrong attempts allowed before sign-out. */
    data class LockScreenConfig(val pinSize: Int, val maxPinCodeAttemptsBeforeLogout: Int)

    class ProvidesLockScreenConfigMetroFactory private constructor() : Factory<LockScreenConfig> {
        override fun invoke(): LockScreenConfig = LockScreenConfig(pinSize = 4, maxPinCodeAttemptsBeforeLogout = 3)

        companion object {
            @JvmField val INSTANCE = ProvidesLockScreenConfigMetroFactory()
        }
    }
}
