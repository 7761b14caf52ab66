/*
 * Registers UniffiLib's native functions with JNA once, when its companion object is first
 * initialized, under the name that findLibraryName returns.
 */
package uniffi.matrix_sdk_sqlite

import com.sun.jna.Native

/**
 * @suppress
 */
internal abstract class UniffiLib {
    companion object {
        init {
            Native.register(UniffiLib::class.java, findLibraryName("matrix_sdk_sqlite"))
        }
    }
}

internal fun findLibraryName(componentName: String): String = Matrix_sdk_sqliteKt.`_access$findLibraryName`()
