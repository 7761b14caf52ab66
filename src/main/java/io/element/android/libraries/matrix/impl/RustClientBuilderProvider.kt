package io.element.android.libraries.matrix.impl

import org.gallarel.rustcomponents.sdk.ClientBuilder

class RustClientBuilderProvider(vararg val dependencies: Any?) {
    /** A new builder of an SDK client. */
    fun provide(): ClientBuilder = ClientBuilder()
}
