package io.element.android.libraries.pushstore.impl

class DefaultUserPushStoreFactory(vararg val dependencies: Any?)
