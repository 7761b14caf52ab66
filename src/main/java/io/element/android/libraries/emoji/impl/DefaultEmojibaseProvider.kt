package io.element.android.libraries.emoji.impl

class DefaultEmojibaseProvider(vararg val dependencies: Any?)
