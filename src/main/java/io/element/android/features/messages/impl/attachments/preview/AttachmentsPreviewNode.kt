/*
 * Shows the attachment preview screen and routes back presses. Each composition runs the presenter
 * and reads its state to decide three things: whether the preview column or the image editor is
 * drawn, what back should close, and whether the screen should leave. The preview column holds the
 * image or the file name, the video quality selector, the caption field and Send. While the editor
 * is open, it replaces the whole column. Every user action becomes an AttachmentsPreviewEvent or a
 * MediaOptimizationSelectorEvent sent to the matching sink. When sending reaches Done, the node
 * navigates up.
 */
package io.element.android.features.messages.impl.attachments.preview

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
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
import io.element.android.features.messages.impl.attachments.video.MediaOptimizationSelectorEvent
import io.element.android.features.messages.impl.attachments.video.MediaOptimizationSelectorState
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import kotlinx.coroutines.CoroutineScope

/**
 * Previews the attachment handed in as [Inputs] among the plugins: the image and its Edit button (another file by its name), a video's
 * quality, the caption field with its warning and Send, which closes the preview once sent; or the image editor. Back closes the editor,
 * the dialog or the warning first.
 */
class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: AttachmentsPreviewPresenter.Factory,
    vararg val dependencies: Any?,
) : Node(buildContext, plugins) {
    /** The attachment to preview. */
    data class Inputs(val attachment: LocalMedia) : Plugin

    /**
     * The presenter is created on first use and reused by every later recomposition. It takes the
     * attachment from the first Inputs plugin, and first() throws if no Inputs plugin was passed.
     */
    private val presenter by lazy { presenterFactory.create(plugins.filterIsInstance<Inputs>().first().attachment) }

    /** Closes the image editor, the video quality dialog or the caption warning while one shows, so that back returns to the preview. */
    private var closeOverlay: (() -> Unit)? = null

    /**
     * Invoking a non-null closeOverlay returns Unit, which is never null, so back is consumed and
     * the superclass never sees it. With nothing open, closeOverlay is null and back falls through
     * to super.handleBackPress().
     */
    override fun handleBackPress(): Boolean = closeOverlay?.invoke() != null || super.handleBackPress()

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1204582467, { c: Composer, _: Int -> View(modifier, c, changed) }) {
            val state = presenter.present(composer)
            val editor = state.imageEditorState
            // closeOverlay is recomputed on every composition, so it always matches what is
            // currently shown. The editor takes precedence over the quality dialog, and the dialog
            // over the caption warning; only one is closed per back press.
            closeOverlay = when {
                editor != null -> { { state.eventSink(AttachmentsPreviewEvent.CloseEditor) } }
                state.mediaOptimizationSelectorState.displayVideoPresetSelectorDialog -> { { state.mediaOptimizationSelectorState.eventSink(MediaOptimizationSelectorEvent.DismissVideoPresetSelector) } }
                state.displayCaptionWarning -> { { state.eventSink(AttachmentsPreviewEvent.CaptionWarning(false)) } }
                else -> null
            }
            // The effect is keyed on sendActionState, so it runs again on each change. It
            // navigates up only when that change is to Done, and it leaves Sending and Failure on
            // screen.
            val sent: suspend CoroutineScope.() -> Unit = { if (state.sendActionState == SendActionState.Done) navigateUp() }
            LaunchedEffect(state.sendActionState, sent as Function2<*, *, *>, composer, 0)
            // While an editor state exists, the editor replaces the whole preview, including the
            // caption and Send.
            if (editor == null) {
                composer.startReplaceGroup(-1425375133)
                emitNode(composer, "Column", modifier = modifier) {
                    composer.startReplaceGroup(-1425375131)
                    // The presenter always fills mimeType, and Save sets "image/png", so the !!
                    // finds a value. Only image types get the picture and the Edit button.
                    if (state.attachment.info.mimeType!!.startsWith("image/")) {
                        AsyncImageKt.AsyncImage_10Xjiaw(
                            state.attachment.uri, JavaTools.stringResource(R.string.common_image, composer), Modifier, {}, `ScaleFactor$Companion`.Fit, composer, 0, 0,
                        )
                        IconKt.TextButton(
                            JavaTools.stringResource(R.string.action_edit, composer), { state.eventSink(AttachmentsPreviewEvent.Edit) },
                            null, true, null, false, false, composer, 0, 0,
                        )
                    } else {
                        // Any non-image attachment shows its file name instead of a preview.
                        emitNode(composer, "Text", state.attachment.info.filename)
                    }
                    composer.endReplaceGroup()
                    MediaOptimizationSelector(state.mediaOptimizationSelectorState, composer)
                    CaptionField(state, composer)
                    // Send is disabled while the state is Sending, so this button cannot start a
                    // second upload until the first one settles.
                    emitNode(composer, "Button", "Send", state.sendActionState != SendActionState.Sending, { state.eventSink(AttachmentsPreviewEvent.SendAttachment) })
                    (state.sendActionState as? SendActionState.Failure)?.let { emitNode(composer, "Text", "Sending failed: ${it.error.message}") }
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1425375132)
                // The rotation label is derived from quarterTurns times 90; for example, one
                // quarter turn reads "90°". The flip and aspect labels are empty strings.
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

    /** A video's quality and, while it shows, the dialog that picks another (lowered form). */
    private fun MediaOptimizationSelector(state: MediaOptimizationSelectorState, composer: Composer) {
        composer.startReplaceGroup(-1425375130)
        // Nothing of the selector is shown while selectedPreset is null.
        state.selectedPreset?.let { preset ->
            emitNode(composer, "Button", "Video quality: ${preset.name}", onClick = { state.eventSink(MediaOptimizationSelectorEvent.OpenVideoPresetSelector) })
            if (state.displayVideoPresetSelectorDialog) {
                // The dialog is drawn only while displayVideoPresetSelectorDialog is set. Picking
                // a preset sends SelectVideoPreset, and cancelling sends the same dismiss event
                // that back uses.
                VideoQualitySelectorDialog(
                    preset, state.presets, state.videoSizeInBytes, { it: VideoCompressionPreset -> state.eventSink(MediaOptimizationSelectorEvent.SelectVideoPreset(it)) },
                    { state.eventSink(MediaOptimizationSelectorEvent.DismissVideoPresetSelector) }, composer, 0,
                )
            }
        }
        composer.endReplaceGroup()
    }

    /** The caption field; once there is a caption, Info shows its warning in a sheet, whose OK hides it (lowered form). */
    private fun CaptionField(state: AttachmentsPreviewState, composer: Composer) {
        // The hint and the change listener ride on the modifier. Each edit sends UpdateCaption,
        // and the field then shows the caption that the presenter stored.
        emitNode(composer, "TextField", state.caption, modifier = Modifier.element("hint", "Caption").element("onValueChange", { it: String -> state.eventSink(AttachmentsPreviewEvent.UpdateCaption(it)) }))
        composer.startReplaceGroup(-1425375129)
        // A caption made only of whitespace counts as blank, so it shows no Info button.
        if (state.caption.isNotBlank()) emitNode(composer, "Button", "Info", onClick = { state.eventSink(AttachmentsPreviewEvent.CaptionWarning(true)) })
        if (state.displayCaptionWarning) {
            // The sheet is driven only by displayCaptionWarning, and its confirming action hides
            // the sheet again.
            emitNode(composer, "BottomSheet") {
                TextFieldImplLambda20(CAPTION_WARNING) { state.eventSink(AttachmentsPreviewEvent.CaptionWarning(false)) }.invoke(ColumnScopeInstance.INSTANCE, composer, 0)
            }
        }
        composer.endReplaceGroup()
    }

    private companion object {
        /** TextFieldImplLambda20's id of the caption warning: any id past its other bodies'. */
        const val CAPTION_WARNING = 22
    }
}
