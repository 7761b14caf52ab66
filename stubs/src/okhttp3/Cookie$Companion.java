// Stand-in for an optimizer-merged holder under okhttp's name: here it holds the permissions view and the image avatar (lowered form).
package okhttp3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.libraries.permissions.api.PermissionsState;
import io.element.android.libraries.permissions.api.PermissionsViewKt$$ExternalSyntheticLambda0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Cookie$Companion {
    private Cookie$Companion() {}

    /** While the state asks for it, a dialog with the title, the text, the icon and the open-settings and dismiss buttons. */
    public static void PermissionsView(PermissionsState state, Modifier modifier, String title, String content, Function2 icon, Composer composer, int changed, int defaults) {
        LayoutNodeKt.restartable(composer, -1409215738, new PermissionsViewKt$$ExternalSyntheticLambda0(state, modifier, title, content, icon, changed, defaults, 0), () -> {
            if (state.getShowDialog()) {
                LayoutNodeKt.emitNode(composer, "Dialog", title, true, null, modifier, null, () -> {
                    LayoutNodeKt.invokeComposable(icon, composer, 0);
                    LayoutNodeKt.emitNode(composer, "Text", content);
                    LayoutNodeKt.emitNode(composer, "Button", "Open settings", true, state.getOnOpenSettings());
                    LayoutNodeKt.emitNode(composer, "Button", "Cancel", true, state.getOnDismiss());
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
    }

    /** An avatar drawn as an image: one ImageAvatar node named after the avatar. */
    public static void ImageAvatar_NLLMnGE(io.element.android.libraries.designsystem.components.avatar.AvatarData avatarData, androidx.compose.ui.graphics.Shape shape, androidx.compose.ui.unit.Dp size, Modifier modifier, String contentDescription, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, -1335707404, new org.maplibre.compose.layers.LayerNodeComposeAction(avatarData, shape, size, modifier, contentDescription, changed, 18, true), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "ImageAvatar", avatarData.getName(), true, null, modifier);
            return kotlin.Unit.INSTANCE;
        });
    }
}
