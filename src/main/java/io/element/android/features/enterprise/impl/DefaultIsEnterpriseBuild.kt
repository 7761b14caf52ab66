package io.element.android.features.enterprise.impl

import dev.zacsweers.metro.internal.Factory

/** Tells whether this is the enterprise build; this build is not. */
class DefaultIsEnterpriseBuild {
    val isEnterpriseBuild: Boolean = false

    class MetroFactory private constructor() : Factory<DefaultIsEnterpriseBuild> {
        override fun invoke(): DefaultIsEnterpriseBuild = DefaultIsEnterpriseBuild()

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
