// Stand-in for an optimizer-merged holder under jsoup's name: here it holds the composer alert molecule, the back button and the test tag modifier (lowered form).
package org.jsoup.nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeUtils {
    private NodeUtils() {}

    /** An Alert node with the message, the avatar's name when there is one, and the submit button. */
    public static void ComposerAlertMolecule(AvatarData avatar, AnnotatedString content, Function0<?> onSubmitClick, Modifier modifier, ComposerAlertLevel level, String submitText, Composer composer, int changed, int defaults) {
        LayoutNodeKt.emitNode(composer, "Alert", content.getText(), true, null, modifier, null, () -> {
            if (avatar != null) LayoutNodeKt.emitNode(composer, "Avatar", avatar.getName() != null ? avatar.getName() : avatar.getId());
            LayoutNodeKt.emitNode(composer, "Button", submitText, true, () -> { onSubmitClick.invoke(); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });
    }

    /** A clickable BackButton node named by its description, else its vector ("back" when it has none). */
    public static void BackButton(Function0<?> onClick, Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, boolean enabled, Composer composer, int changed, int defaults) {
        String name = contentDescription != null ? contentDescription : imageVector != null ? imageVector.getName() : "back";
        LayoutNodeKt.emitNode(composer, "BackButton", name, (defaults & 16) != 0 || enabled, () -> { onClick.invoke(); return Unit.INSTANCE; }, modifier != null ? modifier : Modifier.Companion);
    }

    public static Modifier testTag_P0lOniU(Modifier modifier, String tag) {
        return androidx.compose.ui.ModifierKt.element(modifier, "testTag", tag);
    }
}
