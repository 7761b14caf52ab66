/*
 * Holds its constructor dependencies as given, with no other members here.
 */
package io.element.android.features.migration.impl

class MigrationPresenter(vararg val dependencies: Any?)
