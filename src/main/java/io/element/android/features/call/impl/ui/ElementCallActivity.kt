package io.element.android.features.call.impl.ui

import android.app.Activity
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication

/** The activity whose fields the app graph fills through inject. */
class ElementCallActivity : Activity() {
    lateinit var presenterFactory: CallScreenPresenter.Factory.Impl
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    lateinit var consoleMessageLogger: Any

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        (application as ElementXApplication).appGraph.inject(this)
        super.onCreate(savedInstanceState)
    }
}
