package io.element.android.libraries.pushproviders.unifiedpush

import android.content.BroadcastReceiver
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.x.ElementXApplication
import io.element.encrypteddb.passphrase.RandomDatabaseSecretProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import okhttp3.Request

/**
 * The receiver of what the UnifiedPush distributor tells the app, whose fields the app graph fills through inject. Each intent's
 * token is the client secret of the session it is for.
 */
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
        val clientSecret = intent.getStringExtra("token") ?: return
        when (intent.action) {
            "org.unifiedpush.android.connector.NEW_ENDPOINT" -> intent.getStringExtra("endpoint")?.let { endpoint ->
                coroutineScope.launch { onNewEndpoint(endpoint, clientSecret) }
            }
            "org.unifiedpush.android.connector.MESSAGE" -> intent.getByteArrayExtra("bytesMessage")?.let { pushParser.parse(it, clientSecret) }?.let { pushData ->
                pushHandler.handle(pushData, "UnifiedPush")
            }
            "org.unifiedpush.android.connector.UNREGISTERED" -> coroutineScope.launch { onUnregistered(clientSecret) }
        }
    }

    /**
     * The distributor's [endpoint] for the session: its Matrix push gateway (the endpoint server's own, else the default gateway,
     * the setting `epochat.push_gateway_url`) and the endpoint are kept, the new-gateway handler (the
     * pusher subscriber, the user push stores, the client secret and the client provider) sets the pusher on the homeserver,
     * and the outcome completes the registration that the register use case waits for.
     */
    private suspend fun onNewEndpoint(endpoint: String, clientSecret: String) {
        val gateway = unifiedPushGatewayResolver.getGateway(endpoint) as? String ?: DefaultUnifiedPushPushConfigProvider.defaultPushGateway()
        unifiedPushStore.storeUpEndpoint(clientSecret, endpoint)
        unifiedPushStore.storePushGateway(clientSecret, gateway)
        val (subscriber, _, secret, clientProvider) = newGatewayHandler.dependencies
        val result = runCatching {
            val userId = checkNotNull((secret as DefaultPushClientSecret).getUserIdFromSecret(clientSecret)) { "No session has this client secret" }
            val client = checkNotNull((clientProvider as MatrixSessionCache).getOrRestore(userId)) { "The session can't be restored" }
            (subscriber as DefaultPusherSubscriber).registerPusher(client, endpoint, checkNotNull(gateway) { "No push gateway" }).getOrThrow()
        }
        endpointRegistrationHandler.registrationDone(EndpointRegistrationHandler.RegistrationResult(clientSecret, result))
    }

    /** The distributor dropped the session's registration: the removed-gateway handler removes its pusher and clears the store. */
    private suspend fun onUnregistered(clientSecret: String) {
        val unregister = removedGatewayHandler.url as DefaultUnregisterUnifiedPushUseCase
        val userId = (removedGatewayHandler.method as DefaultPushClientSecret).getUserIdFromSecret(clientSecret)
        val client = userId?.let { (removedGatewayHandler.headers as MatrixSessionCache).getOrRestore(it) }
        if (client == null) unregister.cleanup(clientSecret) else unregister.unregister(client, clientSecret)
    }
}
