package io.element.android.features.home.impl.datasource

import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService

class RoomListDataSource(vararg val dependencies: Any?) {
    /**
     * Metro factory of two bindings with no selector: the argument list decides. Built over the lock
     * screen configuration it makes the lock screen service, otherwise the authentication service.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? =
            if (providers.first() is LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory) {
                DefaultLockScreenService(*dependencies())
            } else {
                RustMatrixAuthenticationService(*dependencies())
            }
    }
}
