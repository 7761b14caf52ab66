package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

class UnifiedPushTest(vararg val dependencies: Any?)
