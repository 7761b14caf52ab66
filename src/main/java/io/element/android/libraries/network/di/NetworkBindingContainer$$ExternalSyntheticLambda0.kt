package io.element.android.libraries.network.di

/** Gives the HTTP client that calls are made with. */
class `NetworkBindingContainer$$ExternalSyntheticLambda0`(private val client: Any) : () -> Any {
    override fun invoke(): Any = client
}
