package io.element.android.libraries.slashcommands.impl

class DefaultSlashCommandService(vararg val dependencies: Any?)
