/*
 * Holds the dependencies of one session's seen-invites store, which its factory keeps per session.
 */
package io.element.android.features.invite.impl

class DefaultSeenInvitesStore(vararg val dependencies: Any?)
