package io.element.android.libraries.pushproviders.unifiedpush

class DefaultUnifiedPushGatewayResolver(vararg val dependencies: Any?)
