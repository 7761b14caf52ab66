package io.element.android.libraries.slashcommands.impl

import io.element.android.services.toolbox.api.strings.StringProvider

class DefaultSlashCommandService(vararg val dependencies: Any?) {
    /** The string provider among the dependencies, that describes the suggested commands. */
    val stringProvider: StringProvider get() = dependencies.filterIsInstance<StringProvider>().first()
}
