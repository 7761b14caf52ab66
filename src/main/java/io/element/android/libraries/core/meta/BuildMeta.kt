package io.element.android.libraries.core.meta

/** What the running build is: its type, whether it is the enterprise build, and the app's package. */
class BuildMeta(
    val buildType: BuildType,
    val isEnterpriseBuild: Boolean,
    val applicationId: String,
)
