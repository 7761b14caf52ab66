package io.element.android.libraries.slashcommands.impl

/** A slash command: what is typed, its parameters, and the string resource that describes it. */
data class Command(val command: String, val parameters: String, val description: Int)
