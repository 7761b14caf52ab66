package io.element.android.libraries.pushproviders.unifiedpush

/** Finds the push gateway of a UnifiedPush endpoint; holds the dependencies it is built with. */
class DefaultUnifiedPushGatewayResolver(vararg val dependencies: Any?) {
    /** The answer when the endpoint's server has no Matrix gateway. */
    object NoMatrixGatewayResp
}
