package io.element.android.libraries.slashcommands.impl

import io.element.android.libraries.di.MergedMetroFactory

class CommandExecutor(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = CommandExecutor(*dependencies())
    }
}
