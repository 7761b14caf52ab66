package io.element.android.features.lockscreen.impl.unlock

import io.element.android.features.logout.impl.DefaultLogoutUseCase

/** Built from the PIN code manager, the biometric manager, the logout use case, the app scope and the lock factory, in that order. */
class PinUnlockPresenter(vararg val dependencies: Any?) {
    val logoutUseCase get() = dependencies[2] as DefaultLogoutUseCase

    /** Assisted factory of [PinUnlockPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
