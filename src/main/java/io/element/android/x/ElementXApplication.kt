package io.element.android.x

import android.app.Application
import io.element.android.libraries.matrix.impl.RustSdkMetadata

class ElementXApplication : Application() {
    lateinit var sdkMetadata: RustSdkMetadata
}
