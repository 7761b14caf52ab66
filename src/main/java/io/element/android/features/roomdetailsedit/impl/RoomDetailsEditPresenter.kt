package io.element.android.features.roomdetailsedit.impl

import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.libraries.di.MergedMetroFactory

class RoomDetailsEditPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultBiometricAuthenticatorManager(*dependencies())
            else -> RoomDetailsEditPresenter(*dependencies())
        }
    }
}
