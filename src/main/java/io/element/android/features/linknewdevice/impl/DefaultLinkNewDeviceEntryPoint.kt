package io.element.android.features.linknewdevice.impl

class DefaultLinkNewDeviceEntryPoint(vararg val dependencies: Any?)
