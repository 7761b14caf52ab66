/*
 * Keeps its constructor arguments, in order, as dependencies.
 */
package io.element.android.features.logout.impl

/**
 * The shared node factory passes an instance to AccountDeactivationNode.
 */
class AccountDeactivationPresenter(vararg val dependencies: Any?)
