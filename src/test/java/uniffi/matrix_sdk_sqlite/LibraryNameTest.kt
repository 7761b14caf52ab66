/*
 * Checks that findLibraryName returns "matrix_sdk_ffi" unless the component's libraryOverride
 * system property is set, in which case the property's value is returned. The property is cleared
 * before and after, so other tests see no override.
 */
package uniffi.matrix_sdk_sqlite

import org.junit.Assert.assertEquals
import org.junit.Test

class LibraryNameTest {
    @Test
    fun overridePropertyWinsOverTheSharedLibrary() {
        val key = "uniffi.component.matrix_sdk_sqlite.libraryOverride"
        System.clearProperty(key)
        assertEquals("matrix_sdk_ffi", Matrix_sdk_sqliteKt.`_access$findLibraryName`())
        System.setProperty(key, "sqlite_override")
        try {
            assertEquals("sqlite_override", Matrix_sdk_sqliteKt.`_access$findLibraryName`())
        } finally {
            System.clearProperty(key)
        }
    }
}
