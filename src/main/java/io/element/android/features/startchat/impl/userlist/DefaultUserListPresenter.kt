package io.element.android.features.startchat.impl.userlist

class DefaultUserListPresenter(vararg val dependencies: Any?)
