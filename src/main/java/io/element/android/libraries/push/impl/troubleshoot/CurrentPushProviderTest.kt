package io.element.android.libraries.push.impl.troubleshoot

class CurrentPushProviderTest(vararg val dependencies: Any?)
