// Stand-in for an optimizer-merged holder under okhttp's name: here it holds the room preview organism and the emoji picker's render (lowered form), a list builder, the index-overflow throw, closing a resource after a failure, and the map's native-library check.
package okhttp3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import kotlin.Unit;
import io.element.android.libraries.designsystem.theme.components.TopAppBarKtLambda1;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState;
import io.element.android.libraries.emoji.impl.picker.EmojiPickerViewKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlinx.collections.immutable.ImmutableSet;
import java.util.Arrays;
import java.util.List;

public final class Tags {
    private Tags() {}

    /** A RoomPreview node with the avatar, title, subtitle, description and member count in that order; it restarts through TopAppBarKtLambda1 id 2. */
    public static void RoomPreviewOrganism(ComposableLambda avatar, ComposableLambda title, ComposableLambda subtitle, Modifier modifier, Function3 description, Function3 memberCount, Composer composer, int changed, int defaults) {
        LayoutNodeKt.restartable(composer, -1062361146, new TopAppBarKtLambda1(avatar, title, subtitle, modifier, description, memberCount, changed, defaults), () -> {
            LayoutNodeKt.emitNode(composer, "RoomPreview", null, true, null, modifier, null, () -> {
                avatar.invoke(composer, 0);
                title.invoke(composer, 0);
                subtitle.invoke(composer, 0);
                if (description != null) description.invoke(null, composer, 0);
                if (memberCount != null) memberCount.invoke(null, composer, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** The emoji picker the renderer draws for the state (EmojiPickerView); it restarts through TopAppBarKtLambda1's last branch. */
    public static void Render$default(DefaultEmojiPickerState state, Function1 onSelectEmoji, ImmutableSet selectedEmojis, Modifier modifier, Function4 content, DefaultEmojiPickerRenderer renderer, Composer composer, int changed, int defaults) {
        LayoutNodeKt.restartable(composer, 1211386283, new TopAppBarKtLambda1(state, onSelectEmoji, selectedEmojis, modifier, content, renderer, changed, defaults), () -> {
            EmojiPickerViewKt.EmojiPickerView(state, onSelectEmoji, selectedEmojis, modifier, content, composer, 0);
            return Unit.INSTANCE;
        });
    }

    /** A fixed-size list of the given elements, nulls included. */
    public static List listOf(final Object... elements) {
        return Arrays.asList(elements);
    }

    /** Thrown when an index counter passes Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** Closes the resource; a failure to close is added to the earlier failure, or thrown when there was none. */
    public static void closeFinally(AutoCloseable resource, Throwable cause) throws Exception {
        kotlin.jdk7.AutoCloseableKt.closeFinally(resource, cause);
    }

    /** The map composable's first step: the native map library is loaded before any map composes. */
    public static void EnsureMlnFfiConfigured(int changed, Composer composer) {
        org.maplibre.nativeffi.NativeAccess.INSTANCE.ensureLoaded();
    }
}
