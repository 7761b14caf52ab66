package io.element.android.features.preferences.impl.userstatus

/** The user-status screen's content lambdas. */
object UserStatusViewKt {
    val `_lambda$_41203324`: Function2<Any?, Any?, Unit> = { _, _ -> }
}
