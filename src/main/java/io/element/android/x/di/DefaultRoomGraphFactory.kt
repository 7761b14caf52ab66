package io.element.android.x.di

class DefaultRoomGraphFactory(vararg val dependencies: Any?)
