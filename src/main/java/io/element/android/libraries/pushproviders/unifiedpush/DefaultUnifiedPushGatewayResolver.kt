package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import kotlinx.coroutines.withContext
import java.net.URL

/** Finds the push gateway of a UnifiedPush endpoint, over the push gateway API factory and the dispatchers. */
class DefaultUnifiedPushGatewayResolver(vararg val dependencies: Any?) {
    /** The answer when the endpoint's server has no Matrix gateway. */
    object NoMatrixGatewayResp

    /** The notify URL of the Matrix push gateway that [endpoint]'s server runs, as UnifiedPush's discovery finds it, else [NoMatrixGatewayResp]. */
    suspend fun getGateway(endpoint: String): Any = withContext((dependencies[1] as CoroutineDispatchers).io) {
        val url = URL(endpoint).let { URL(it.protocol, it.host, it.port, "/_matrix/push/v1/notify").toString() }
        if (runCatching { (dependencies[0] as DefaultPushGatewayApiFactory).discover(url) }.getOrNull() == "matrix") url else NoMatrixGatewayResp
    }
}
