package io.element.android.libraries.pushproviders.unifiedpush

class DefaultUnifiedPushDistributorProvider(vararg val dependencies: Any?)
