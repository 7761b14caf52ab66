package io.element.android.libraries.core.meta

/** The kind of build the app runs as. */
enum class BuildType {
    DEBUG,
    NIGHTLY,
    RELEASE,
}
