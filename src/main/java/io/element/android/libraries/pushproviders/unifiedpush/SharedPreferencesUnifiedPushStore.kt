package io.element.android.libraries.pushproviders.unifiedpush

class SharedPreferencesUnifiedPushStore(vararg val dependencies: Any?)
