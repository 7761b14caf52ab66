package io.element.android.libraries.emoji.impl

import android.content.Context
import com.epochat.app.R
import io.element.android.emojibasebindings.Emoji

class DefaultEmojibaseProvider(vararg val dependencies: Any?) {
    /** The emoji picker's emoji by category, read once from the app's emoji data (res/raw/emojibase: a category a line, its name, a tab, its emoji). */
    val categories: Map<String, List<Emoji>> by lazy {
        (dependencies.filterIsInstance<Context>().first()).resources.openRawResource(R.raw.emojibase).bufferedReader().useLines { lines ->
            lines.filter { '\t' in it }.associate { line -> line.substringBefore('\t') to line.substringAfter('\t').split(' ').filter(String::isNotEmpty).map(::Emoji) }
        }
    }
}
