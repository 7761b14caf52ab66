package io.element.android.features.share.impl

import dev.zacsweers.metro.Provider
import io.element.android.features.share.api.ShareIntentData
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Retrofit

class SharePresenter(vararg val dependencies: Any?) {
    /** The session's scope, among the dependencies. */
    val sessionCoroutineScope: CoroutineScope get() = dependencies.filterIsInstance<CoroutineScope>().first()

    /** What the intent shares, among the dependencies. */
    val shareIntentData: ShareIntentData get() = dependencies.filterIsInstance<ShareIntentData>().first()

    /** The session's client, whose rooms the share goes to. */
    val matrixClient: RustMatrixClient get() = dependencies.filterIsInstance<RustMatrixClient>().first()

    /** The rooms the share went to, once it has. */
    val shareActionState = MutableStateFlow<AsyncData<List<*>>>(AsyncData.Uninitialized)

    /** Assisted factory of [SharePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /**
         * The optimizer filed the presenter's providers in Retrofit's merged slots: the session's scope, then its client
         * (the media pre-processing, active rooms and media optimization slots after them send no media here).
         */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create(shareIntentData: ShareIntentData): SharePresenter = (delegateFactory as Retrofit).let {
                SharePresenter(shareIntentData, (it.serviceMethodCache as Provider<*>)(), (it.callFactory as Provider<*>)())
            }
        }
    }
}
