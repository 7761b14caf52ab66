package io.element.android.features.call.impl.ui

import android.app.Activity
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** The activity whose fields the app graph fills through inject. */
class IncomingCallActivity : Activity() {
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
    }
}
