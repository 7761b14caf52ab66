package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.internal.Factory

class RustSdkMetadata {
    /** Its presets give the SDK metadata (INSTANCE) and the Rust client builder provider (INSTANCE$1). */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RustSdkMetadata()
            else -> RustClientBuilderProvider()
        }

        companion object {
            @JvmField val INSTANCE = MetroFactory(0)
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
