package io.element.android.features.invite.impl.acceptdecline

class DefaultAcceptDeclineInviteView(vararg val dependencies: Any?)
