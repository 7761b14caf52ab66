package io.element.android.libraries.mediaupload.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class VideoCompressor(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultLocaleChangeObserver(*dependencies())
            // The session graph's scope and id, read off its client.
            14 -> (dependencies().single() as RustMatrixClient).sessionCoroutineScope
            15 -> (dependencies().single() as RustMatrixClient).sessionId
            26 -> DefaultPreferencesDataStoreFactory(*dependencies())
            27 -> NotificationManagerCompat.from(dependencies().single() as Context)
            else -> VideoCompressor(*dependencies())
        }
    }
}
