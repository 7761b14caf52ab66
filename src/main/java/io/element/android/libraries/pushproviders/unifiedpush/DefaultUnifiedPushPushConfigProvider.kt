package io.element.android.libraries.pushproviders.unifiedpush

class DefaultUnifiedPushPushConfigProvider(vararg val dependencies: Any?)
