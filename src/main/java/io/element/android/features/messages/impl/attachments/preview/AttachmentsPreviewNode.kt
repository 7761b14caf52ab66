package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.`ScaleFactor$Companion`
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImageKt
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.attachments.preview.imageeditor.AttachmentImageEditorLambda1
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** Previews the attachment handed in as [Inputs] among the plugins: the image and its Edit button, or the image editor. */
class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: AttachmentsPreviewPresenter.Factory,
    vararg val dependencies: Any?,
) : Node(buildContext, plugins) {
    /** The attachment to preview. */
    data class Inputs(val attachment: LocalMedia) : Plugin

    private val presenter by lazy { presenterFactory.create(plugins.filterIsInstance<Inputs>().first().attachment) }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1204582467, { c: Composer, _: Int -> View(modifier, c, changed) }) {
            val state = presenter.present(composer)
            val editor = state.imageEditorState
            if (editor == null) {
                composer.startReplaceGroup(-1425375133)
                emitNode(composer, "Column", modifier = modifier) {
                    AsyncImageKt.AsyncImage_10Xjiaw(
                        state.attachment.uri, JavaTools.stringResource(R.string.common_image, composer), Modifier, {}, `ScaleFactor$Companion`.Fit, composer, 0, 0,
                    )
                    IconKt.TextButton(
                        JavaTools.stringResource(R.string.action_edit, composer), { state.eventSink(AttachmentsPreviewEvent.Edit) },
                        null, true, null, false, false, composer, 0, 0,
                    )
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1425375132)
                AttachmentImageEditorLambda1(
                    editor, { state.eventSink(AttachmentsPreviewEvent.Crop(it)) }, { state.eventSink(AttachmentsPreviewEvent.Reset) },
                    { state.eventSink(AttachmentsPreviewEvent.Rotate) }, JavaTools.stringResource(R.string.action_rotate, composer), "${editor.edits.quarterTurns * 90}°",
                    { state.eventSink(AttachmentsPreviewEvent.Flip) }, JavaTools.stringResource(R.string.action_flip, composer), "",
                    { state.eventSink(AttachmentsPreviewEvent.Aspect) }, JavaTools.stringResource(R.string.action_aspect_ratio, composer), "",
                    { state.eventSink(AttachmentsPreviewEvent.Save) },
                )(PaddingValues(0.dp, 0.dp, 0.dp, 0.dp), composer, 0)
                composer.endReplaceGroup()
            }
        }
}
