package io.element.android.x.di

import io.element.android.features.login.impl.di.QrCodeLoginGraph

/** The QR-code login graph; it reads its bindings from the app graph it is created by. */
class QrCodeLoginGraphImpl(val appGraphImpl: AppGraph.Impl) : QrCodeLoginGraph
