package io.element.android.features.startchat.impl.userlist

class UserListDataStore(vararg val dependencies: Any?)
