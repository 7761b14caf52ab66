/*
 * Keeps the dependencies given to its constructor and declares nothing else.
 */
package io.element.android.features.migration.impl.migrations

class AppMigration01(vararg val dependencies: Any?)
