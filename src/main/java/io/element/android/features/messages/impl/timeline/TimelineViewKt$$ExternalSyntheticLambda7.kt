package io.element.android.features.messages.impl.timeline

/** A lazy list's key by item; 5: a search result, told apart by its text. */
class `TimelineViewKt$$ExternalSyntheticLambda7`(val classId: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}
