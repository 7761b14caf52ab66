package io.element.android.features.login.impl.di

/** The child graph of the QR-code login flow. */
interface QrCodeLoginGraph
