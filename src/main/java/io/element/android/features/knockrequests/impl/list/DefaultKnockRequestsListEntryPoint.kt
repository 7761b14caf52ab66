package io.element.android.features.knockrequests.impl.list

class DefaultKnockRequestsListEntryPoint(vararg val dependencies: Any?)
