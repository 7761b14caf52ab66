package io.element.android.features.invite.impl

class DefaultSeenInvitesStoreFactory(vararg val dependencies: Any?)
