package io.element.android.features.share.impl

import io.element.android.features.share.api.ShareIntentData
import io.element.android.libraries.architecture.AsyncData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SharePresenter(vararg val dependencies: Any?) {
    /** The session's scope, among the dependencies. */
    val sessionCoroutineScope: CoroutineScope get() = dependencies.filterIsInstance<CoroutineScope>().first()

    /** What the intent shares, among the dependencies. */
    val shareIntentData: ShareIntentData get() = dependencies.filterIsInstance<ShareIntentData>().first()

    /** The rooms the share went to, once it has. */
    val shareActionState = MutableStateFlow<AsyncData<List<*>>>(AsyncData.Uninitialized)

    /** Assisted factory of [SharePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
