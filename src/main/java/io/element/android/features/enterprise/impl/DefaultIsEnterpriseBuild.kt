package io.element.android.features.enterprise.impl

import dev.zacsweers.metro.internal.Factory

/** Tells whether this is the enterprise build; this build is not. */
class DefaultIsEnterpriseBuild {
    val isEnterpriseBuild: Boolean = false

    /** Merged factory: INSTANCE gives the enterprise-build flag, `INSTANCE$1` the session's enterprise service. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = if (classId == 1) DefaultSessionEnterpriseService() else DefaultIsEnterpriseBuild()

        companion object {
            @JvmField val INSTANCE = MetroFactory(0)
            @JvmField val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
