/*
 * Declares only a holder for the dependencies passed at construction.
 */
package io.element.android.features.migration.impl.migrations

class AppMigration03(vararg val dependencies: Any?)
