package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

class UnifiedPushMatrixGatewayTest(vararg val dependencies: Any?)
