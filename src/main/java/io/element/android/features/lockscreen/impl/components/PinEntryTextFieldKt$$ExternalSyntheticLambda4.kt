/*
 * Sets two accessibility semantics, the content and state descriptions, on the receiver from the
 * two strings it holds.
 */
package io.element.android.features.lockscreen.impl.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription

/** Describes a button by its label and description. */
class `PinEntryTextFieldKt$$ExternalSyntheticLambda4`(val label: String, val description: String, val classId: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Accessibility services read this as what the element is.
        receiver.contentDescription = label
        // Accessibility services read this as the element's current state.
        receiver.stateDescription = description
    }
}
