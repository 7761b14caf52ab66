package io.element.android.libraries.matrix.impl

// The app's session delegate that ClientBuilder.setSessionDelegate hands to the SDK.
open class RustClientSessionDelegate
