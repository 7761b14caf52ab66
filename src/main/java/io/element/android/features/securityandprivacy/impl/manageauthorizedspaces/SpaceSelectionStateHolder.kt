/*
 * Only holds the dependencies passed to its constructor.
 */
package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

class SpaceSelectionStateHolder(vararg val dependencies: Any?)
