/*
 * Injection runs before super.onCreate, so every field is set before the base class does any of
 * its creation work.
 */
package io.element.android.features.lockscreen.impl.unlock.activity

import android.app.Activity
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication

/** The activity whose fields the app graph fills through inject. */
class PinUnlockActivity : Activity() {
    /**
     * All six fields are lateinit, so reading any of them before inject in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterFactory: PinUnlockPresenter.Factory.Impl
    lateinit var lockScreenService: DefaultLockScreenService
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta

    /**
     * The application must be an ElementXApplication, or the cast throws ClassCastException before
     * anything is injected.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
    }
}
