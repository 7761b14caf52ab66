package io.element.android.features.joinroom.impl.di

class DefaultKnockRoom(vararg val dependencies: Any?)
