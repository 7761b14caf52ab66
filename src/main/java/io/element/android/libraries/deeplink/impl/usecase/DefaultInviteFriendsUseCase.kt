/*
 * A class that only keeps the dependencies it is built with.
 */
package io.element.android.libraries.deeplink.impl.usecase

class DefaultInviteFriendsUseCase(vararg val dependencies: Any?)
