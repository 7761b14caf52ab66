package io.element.android.features.startchat.impl.userlist

class DefaultUserListPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultUserListPresenter]; [Impl] holds the Metro factory it builds from. */
    interface DefaultUserListFactory {
        class Impl(val delegateFactory: Any?) : DefaultUserListFactory
    }
}
