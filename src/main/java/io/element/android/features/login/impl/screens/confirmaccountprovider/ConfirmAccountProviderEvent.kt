package io.element.android.features.login.impl.screens.confirmaccountprovider

sealed interface ConfirmAccountProviderEvent {
    /** The account provider typed so far. */
    data class UserInputChanged(val userInput: String) : ConfirmAccountProviderEvent

    /** Go on with this account provider. */
    data class Continue(val userInput: String) : ConfirmAccountProviderEvent
}
