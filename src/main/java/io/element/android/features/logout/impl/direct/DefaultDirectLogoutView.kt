package io.element.android.features.logout.impl.direct

class DefaultDirectLogoutView(vararg val dependencies: Any?)
