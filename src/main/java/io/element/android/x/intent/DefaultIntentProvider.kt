/*
 * Builds the view-room Intent aimed at MainActivity. Its MetroFactory constructs several unrelated
 * bindings, chosen by classId. dependencies[0] must be a Context, or the cast fails.
 */
package io.element.android.x.intent

import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import io.element.android.libraries.deeplink.impl.deepLinkUri
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.session.SessionDatabase
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.x.MainActivity

class DefaultIntentProvider(vararg val dependencies: Any?) {
    /** The intent that opens [roomId] of [sessionId]'s session: MainActivity with the room's deep link. */
    fun getViewRoomIntent(sessionId: SessionId, roomId: String) = Intent(Intent.ACTION_VIEW, deepLinkUri(sessionId, roomId), dependencies[0] as Context, MainActivity::class.java)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        // Ids 2, 3 and 9 spread all dependencies into the constructor, and 5 and 8 use only the
        // first, as a Context. Every other id builds DefaultIntentProvider.
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultFetchPushForegroundServiceManager(*dependencies())
            3 -> DefaultUnifiedPushDistributorProvider(*dependencies())
            // Dependencies beyond the first are ignored here.
            5 -> SessionDatabase(dependencies()[0] as Context)
            8 -> WorkManagerImpl.getInstance(dependencies()[0] as Context)
            9 -> DefaultAppForegroundStateService(*dependencies())
            else -> DefaultIntentProvider(*dependencies())
        }
    }
}
