package uniffi.matrix_sdk_sqlite;

public abstract class Matrix_sdk_sqliteKt {
    // The native library name can be overridden through a system property
    public static final String _access$findLibraryName() {
        String property;
        // The property is read under the class lock.
        synchronized (Matrix_sdk_sqliteKt.class) {
            property = System.getProperty("uniffi.component.matrix_sdk_sqlite.libraryOverride");
            // If no override is set, the name falls back to matrix_sdk_ffi.
            if (property == null) {
                return "matrix_sdk_ffi";
            }
        }
        return property;
    }
}
