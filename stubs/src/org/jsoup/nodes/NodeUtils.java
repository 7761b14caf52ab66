// Stand-in for an optimizer-merged holder under jsoup's name: here it holds the composer alert molecule, the back button, the test tag modifier, the HTML block views (a list's items, a quote's blocks, a paragraph's or code block's text) and the text file views (lowered form).
package org.jsoup.nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel;
import io.element.android.features.viewfolder.impl.DefaultTextFileViewer;
import io.element.android.libraries.architecture.AsyncData;
import io.element.android.libraries.designsystem.components.avatar.AvatarData;
import io.element.android.libraries.designsystem.theme.components.TopAppBarKtLambda1;
import io.element.android.libraries.htmlrenderer.api.BlockNode;
import io.element.android.libraries.htmlrenderer.api.ListNode;
import io.element.android.libraries.htmlrenderer.api.QuoteNode;
import io.element.android.libraries.htmlrenderer.api.ui.RenderContext;
import io.element.android.libraries.mediaviewer.api.local.LocalMedia;
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeUtils {
    private NodeUtils() {}

    /** An Alert node with the message, the avatar's name when there is one, and the submit button; it restarts through TopAppBarKtLambda1. */
    public static void ComposerAlertMolecule(AvatarData avatar, AnnotatedString content, Function0<?> onSubmitClick, Modifier modifier, ComposerAlertLevel level, String submitText, Composer composer, int changed, int defaults) {
        LayoutNodeKt.restartable(composer, -1772283226, new TopAppBarKtLambda1(avatar, content, onSubmitClick, modifier, level, submitText, changed, defaults), () -> {
            LayoutNodeKt.emitNode(composer, "Alert", content.getText(), true, null, modifier, null, () -> {
                if (avatar != null) LayoutNodeKt.emitNode(composer, "Avatar", avatar.getName() != null ? avatar.getName() : avatar.getId());
                LayoutNodeKt.emitNode(composer, "Button", submitText, true, () -> { onSubmitClick.invoke(); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            });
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

    /** A List node of rendered HTML: a text per item, after its bullet or number. */
    public static void ListView(ListNode node, RenderContext context, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, 1730542195, new ComposerModeViewKtLambda(node, context, modifier, changed, 14), () -> {
            LayoutNodeKt.emitNode(composer, "List", null, true, null, modifier, null, () -> {
                for (int i = 0; i < node.getItems().size(); i++) {
                    LayoutNodeKt.emitNode(composer, "Text", (node.getOrdered() ? (i + 1) + ". " : "• ") + node.getItems().get(i));
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** A Quote node of rendered HTML around its blocks. */
    public static void QuoteView(QuoteNode node, RenderContext context, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, -1349256010, new ComposerModeViewKtLambda(node, context, modifier, changed, 15), () -> {
            LayoutNodeKt.emitNode(composer, "Quote", null, true, null, modifier, null, () -> {
                for (BlockNode block : node.getBlocks()) BlockNodeView(block, context, Modifier.Companion, composer, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** A block of rendered HTML: a list or a quote through its view, else a Block node with its text (a Code node for a code block). */
    public static void BlockNodeView(BlockNode node, RenderContext context, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, 1014870931, new ComposerModeViewKtLambda(node, context, modifier, changed, 16), () -> {
            if (node instanceof ListNode) ListView((ListNode) node, context, modifier, composer, 0);
            else if (node instanceof QuoteNode) QuoteView((QuoteNode) node, context, modifier, composer, 0);
            else LayoutNodeKt.emitNode(composer, node.isCode() ? "Code" : "Block", node.getText(), true, null, modifier);
            return Unit.INSTANCE;
        });
    }

    /** A TextFile node named by the file, around its content once it loads. */
    public static void TextFileView(LocalMedia media, DefaultTextFileViewer viewer, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, -1256604540, new ComposerModeViewKtLambda(media, viewer, modifier, changed, 19), () -> {
            AsyncData content = viewer.lines(media, composer);
            LayoutNodeKt.emitNode(composer, "TextFile", media.getInfo().getFilename(), true, null, modifier, null, () -> {
                TextFileContentView(content, viewer, Modifier.Companion, composer, 0);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** The file's lines once they are loaded, else a Loading node. */
    public static void TextFileContentView(AsyncData content, DefaultTextFileViewer viewer, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, 450119447, new ComposerModeViewKtLambda(content, viewer, modifier, changed, 20), () -> {
            if (content instanceof AsyncData.Success) {
                viewer.Render((ImmutableList) ((AsyncData.Success) content).getData(), modifier, composer, 0);
            } else if (content instanceof AsyncData.Failure) {
                LayoutNodeKt.emitNode(composer, "Error", String.valueOf(((AsyncData.Failure) content).getError().getMessage()), true, null, modifier, null, null);
            } else {
                LayoutNodeKt.emitNode(composer, "Loading", null, true, null, modifier, null, null);
            }
            return Unit.INSTANCE;
        });
    }
}
