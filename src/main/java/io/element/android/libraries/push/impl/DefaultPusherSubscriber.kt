package io.element.android.libraries.push.impl

import android.os.Build
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import org.gallarel.rustcomponents.sdk.HttpPusherData
import org.gallarel.rustcomponents.sdk.PusherIdentifiers
import org.gallarel.rustcomponents.sdk.PusherKind
import org.json.JSONObject
import java.util.Locale

/** Sets and removes a session's pusher on its homeserver, over the build meta, the client secret and the user push stores. */
class DefaultPusherSubscriber(vararg val dependencies: Any?) {
    private fun identifiers(pushKey: String) = PusherIdentifiers(pushKey, (dependencies[0] as BuildMeta).applicationId)

    /** Has the homeserver push [client]'s events for [pushKey] through [gateway]; each push carries the session's client secret. */
    suspend fun registerPusher(client: RustMatrixClient, pushKey: String, gateway: String): Result<Unit> = runCatching {
        val secret = (dependencies[1] as DefaultPushClientSecret).getSecretForUser(client.sessionId)
        client.innerClient.setPusher(
            identifiers(pushKey), PusherKind.Http(HttpPusherData(gateway, JSONObject().put("cs", secret).toString())),
            (dependencies[0] as BuildMeta).applicationId, Build.MODEL, null, Locale.getDefault().language,
        )
    }

    suspend fun unregisterPusher(client: RustMatrixClient, pushKey: String): Result<Unit> = runCatching { client.innerClient.deletePusher(identifiers(pushKey)) }
}
