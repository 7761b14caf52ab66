package io.element.android.libraries.push.impl

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory

/** The app's push service, over the push providers and the sessions' push stores (second). */
class DefaultPushService(vararg val dependencies: Any?) {
    /** The name of the push provider [sessionId]'s session uses, none when it has none. */
    fun getCurrentPushProviderName(sessionId: SessionId): String? = (dependencies[1] as DefaultUserPushStoreFactory).getPushProviderName(sessionId)
}
