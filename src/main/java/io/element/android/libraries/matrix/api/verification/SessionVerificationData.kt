package io.element.android.libraries.matrix.api.verification

/** The challenge that two sessions being verified both show. */
sealed interface SessionVerificationData {
    /** The challenge as numbers. */
    data class Decimals(val decimals: List<Int>) : SessionVerificationData
}
