package io.element.android.features.userprofile.shared

/** The user profile screen's pieces (lowered form). */
object UserProfileViewKt {
    /** The top bar's title: the profile screen has none. */
    @JvmField
    val `lambda$408671093`: Function2<Any?, Any?, Unit> = { _, _ -> }
}
