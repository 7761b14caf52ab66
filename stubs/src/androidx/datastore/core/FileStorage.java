// Stand-in for the data store's file storage: the paths of the files open as stores, under one lock.
package androidx.datastore.core;

import java.util.HashSet;

public final class FileStorage {
    public static final Object activeFilesLock = new Object();
    public static final HashSet<String> activeFiles = new HashSet<>();
}
