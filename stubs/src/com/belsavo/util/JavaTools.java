// Stand-in for the merged helper holder under this name: runs a database block (in a transaction when asked); lengthens too-short GIF frame delays; reads string resources; the login mode view (lowered form); logs state changes.
package com.belsavo.util;

import androidx.work.impl.WorkDatabase;

import coil3.decode.ImageSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okio.BufferedSource;

import kotlin.jvm.functions.Function1;

public final class JavaTools {

    /** Logs a state machine's new [state] and hands it back. */
    public static <T> T andLogStateChange(T state) {
        timber.log.Timber.Forest.d("New state: " + state);
        return state;
    }

    /** The string resource [id], read from the composition's context. */
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return ((android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocalsKt.getLocalContext())).getString(id);
    }

    /** The string resource [id] formatted with [formatArgs]. */
    public static String stringResource(int id, Object[] formatArgs, androidx.compose.runtime.Composer composer) {
        return ((android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocalsKt.getLocalContext())).getString(id, formatArgs);
    }

    public static Object performBlocking(Object db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        WorkDatabase database = (WorkDatabase) db;
        if (!inTransaction) {
            return block.invoke(database);
        }
        database.beginTransaction();
        try {
            Object result = block.invoke(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.internalEndTransaction();
        }
    }

    /**
     * With enforce set, a GIF whose frames ask for a delay under 20 ms gets 100 ms instead, as browsers play it;
     * other sources are returned as they are.
     */
    public static ImageSource maybeWrapImageSourceToRewriteFrameDelay(ImageSource source, boolean enforceMinimumFrameDelay) throws IOException {
        if (!enforceMinimumFrameDelay) {
            return source;
        }
        byte[] bytes = source.source().inputStream().readAllBytes();
        source.close();
        if (bytes.length > 6 && new String(bytes, 0, 3, java.nio.charset.StandardCharsets.US_ASCII).equals("GIF")) {
            // A graphic control extension is 21 F9 04, a flags byte, then the delay in hundredths of a second.
            for (int i = 0; i + 6 < bytes.length; i++) {
                if (bytes[i] == 0x21 && (bytes[i + 1] & 0xff) == 0xF9 && bytes[i + 2] == 0x04) {
                    int delay = (bytes[i + 4] & 0xff) | (bytes[i + 5] & 0xff) << 8;
                    if (delay < 2) {
                        bytes[i + 4] = 10;
                        bytes[i + 5] = 0;
                    }
                }
            }
        }
        return new ImageSource(new BufferedSource(new ByteArrayInputStream(bytes)));
    }

    /** The login mode view: one LoginModeView node. */
    public static void LoginModeView(io.element.android.libraries.architecture.AsyncData state, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function0 onSecondClick, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function0 onThirdClick, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, -1624913120, new org.maplibre.compose.layers.LayerNodeComposeAction(state, onFirstClick, onSecondClick, onItemClick, onThirdClick, changed), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "LoginModeView", null, true, null, androidx.compose.ui.Modifier.Companion);
            return kotlin.Unit.INSTANCE;
        });
    }
}
