package io.element.android.libraries.slashcommands.api

/** A slash command offered while typing: the command, its parameters and what it does. */
data class SlashCommandSuggestion(val command: String, val parameters: String, val description: String)
