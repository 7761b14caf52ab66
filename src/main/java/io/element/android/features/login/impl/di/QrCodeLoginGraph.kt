package io.element.android.features.login.impl.di

class QrCodeLoginGraph(vararg val dependencies: Any?)
