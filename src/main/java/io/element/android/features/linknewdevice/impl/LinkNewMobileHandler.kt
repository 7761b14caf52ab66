package io.element.android.features.linknewdevice.impl

class LinkNewMobileHandler(vararg val dependencies: Any?)
