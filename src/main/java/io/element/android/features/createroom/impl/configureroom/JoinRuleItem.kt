package io.element.android.features.createroom.impl.configureroom

/** Who may join a new room. */
sealed interface JoinRuleItem {
    sealed interface PrivateVisibility : JoinRuleItem {
        data object Private : PrivateVisibility
    }
}
