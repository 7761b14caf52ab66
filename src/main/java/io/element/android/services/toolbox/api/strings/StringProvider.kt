package io.element.android.services.toolbox.api.strings

/** Reads the app's string resources. */
interface StringProvider {
    fun getString(resId: Int): String
}
