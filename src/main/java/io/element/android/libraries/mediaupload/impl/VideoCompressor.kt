/*
 * Builds the objects of many bindings from one factory class. MetroFactory switches on its
 * classId: some cases spread all the dependencies into a constructor, others take the single one
 * as a client or Context. Several cases build a service over the session's RustMatrixClient or
 * read its scope or id. Any classId not listed, such as 9, builds a VideoCompressor over the
 * dependencies.
 */
package io.element.android.libraries.mediaupload.impl

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaLoader
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService
import io.element.android.libraries.mediaplayer.impl.SimplePlayer
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider

/**
 * Keeps whatever dependencies it is built with, in order; the factory's fallback case builds it.
 */
class VideoCompressor(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * Cases that call single() need exactly one dependency: with none or with several,
         * single() throws and nothing is built.
         */
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultLocaleChangeObserver(*dependencies())
            // The session's services, scope and id, read off its client.
            5 -> RustEncryptionService(dependencies().single() as RustMatrixClient)
            7 -> RustMediaLoader(dependencies().single() as RustMatrixClient)
            8 -> RustMediaPreviewService(dependencies().single() as RustMatrixClient)
            10 -> RustNotificationSettingsService(dependencies().single() as RustMatrixClient)
            12 -> RustRoomListService(dependencies().single() as RustMatrixClient)
            // The one dependency is passed on uncast, whatever its type.
            13 -> RandomDatabaseSecretProvider(dependencies().single())
            // Cases 14 and 15 build nothing new; they return a property read off the client.
            14 -> (dependencies().single() as RustMatrixClient).sessionCoroutineScope
            15 -> (dependencies().single() as RustMatrixClient).sessionId
            16 -> RustSessionVerificationService(dependencies().single() as RustMatrixClient)
            17 -> RustSpaceService(dependencies().single() as RustMatrixClient)
            18 -> RustSyncService(dependencies().single() as RustMatrixClient)
            20 -> DefaultKnockRoom(*dependencies())
            // The player keeps the dependencies, and it creates its own Android MediaPlayer when
            // it is constructed.
            22 -> SimplePlayer(*dependencies())
            26 -> DefaultPreferencesDataStoreFactory(*dependencies())
            // Wraps the platform notification manager through NotificationManagerCompat.from over
            // the one Context.
            27 -> NotificationManagerCompat.from(dependencies().single() as Context)
            28 -> PushDatabaseImpl(dependencies().single() as Context)
            else -> VideoCompressor(*dependencies())
        }
    }
}
