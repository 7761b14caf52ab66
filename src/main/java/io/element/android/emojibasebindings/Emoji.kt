package io.element.android.emojibasebindings

/** One emoji of the picker: the [unicode] text it inserts. */
data class Emoji(val unicode: String)
