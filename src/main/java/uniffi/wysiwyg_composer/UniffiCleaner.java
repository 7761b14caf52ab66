package uniffi.wysiwyg_composer;

import java.lang.ref.Cleaner;

/** Runs a clean action once its object becomes unreachable, or earlier when the returned Cleanable is cleaned. */
public final class UniffiCleaner {
    private final Cleaner cleaner = Cleaner.create();

    public UniffiCleaner$Cleanable register(Object value, Runnable cleanUpTask) {
        return cleaner.register(value, cleanUpTask)::clean;
    }
}
