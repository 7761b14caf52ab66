package io.element.android.features.securityandprivacy.impl

class DefaultSecurityAndPrivacyEntryPoint(vararg val dependencies: Any?)
