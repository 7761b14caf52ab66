package io.element.android.libraries.network.di

import dev.zacsweers.metro.internal.Factory
import java.util.logging.Logger

/** The network bindings that need no input. */
object NetworkBindingContainer {
    /** The logger that HTTP traffic is logged to. */
    class ProvidesHttpLoggingInterceptorMetroFactory private constructor() : Factory<Logger> {
        override fun invoke(): Logger = Logger.getLogger("okhttp")

        companion object {
            @JvmField val INSTANCE = ProvidesHttpLoggingInterceptorMetroFactory()
        }
    }
}
