package io.element.android.libraries.pushproviders.unifiedpush

import android.content.BroadcastReceiver
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.x.ElementXApplication
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.Dispatcher
import okhttp3.Request

/** The receiver whose fields the app graph fills through inject. */
class VectorUnifiedPushMessagingReceiver : BroadcastReceiver() {
    lateinit var pushParser: WidgetMessageSerializer
    lateinit var pushHandler: DefaultPushHandler
    lateinit var unifiedPushStore: SharedPreferencesUnifiedPushStore
    lateinit var unifiedPushGatewayResolver: DefaultUnifiedPushGatewayResolver
    lateinit var unifiedPushGatewayUrlResolver: RandomDatabaseSecretProvider
    lateinit var newGatewayHandler: Dispatcher
    lateinit var removedGatewayHandler: Request.Builder
    lateinit var endpointRegistrationHandler: EndpointRegistrationHandler
    lateinit var fetchPushForegroundServiceManager: DefaultFetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        (context.applicationContext as ElementXApplication).appGraph.inject(this)
    }
}
