package io.element.android.libraries.pushproviders.unifiedpush

class DefaultUnregisterUnifiedPushUseCase(vararg val dependencies: Any?)
