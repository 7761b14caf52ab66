// Stand-in for the data store's write step that runs under the write-file lock: writes the data to the store's file.
package androidx.datastore.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FileWriteScope$writeData$2 {
    public final File file;
    public final byte[] data;

    public FileWriteScope$writeData$2(File file, byte[] data) {
        this.file = file;
        this.data = data;
    }

    public Object invoke(Continuation<?> completion) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            out.getFD().sync();
        }
        return Unit.INSTANCE;
    }
}
