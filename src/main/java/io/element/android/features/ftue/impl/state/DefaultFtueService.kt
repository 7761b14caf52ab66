package io.element.android.features.ftue.impl.state

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import okhttp3.Dispatcher

class DefaultFtueService(vararg val dependencies: Any?) {
    /**
     * Metro factory of several bindings with no selector, told apart by their first argument: over the
     * command parser (held in okhttp3's Dispatcher name) it makes the slash command service.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            if (it.firstOrNull() is Dispatcher) DefaultSlashCommandService(*it) else DefaultFtueService(*it)
        }
    }
}
