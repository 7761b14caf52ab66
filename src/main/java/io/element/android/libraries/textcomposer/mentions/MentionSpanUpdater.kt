package io.element.android.libraries.textcomposer.mentions

class MentionSpanUpdater(vararg val dependencies: Any?)
