package io.element.android.features.lockscreen.impl.unlock

class PinUnlockPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [PinUnlockPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
