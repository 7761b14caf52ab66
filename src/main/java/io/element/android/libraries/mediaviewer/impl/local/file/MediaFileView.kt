/*
 * Emits one MediaFileView node for a local file, passing restartable its key and an object holding
 * every argument. Only the file name and modifier reach the node; the uri and the click handler
 * are held but not used by it.
 */
package io.element.android.libraries.mediaviewer.impl.local.file

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import org.maplibre.compose.layers.LayerNodeComposeAction
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.local.LocalMediaViewState

/** A local file in the media viewer (lowered form): one MediaFileView node named after the file. */
fun MediaFileView(
    localMediaViewState: LocalMediaViewState, uri: Uri?, info: MediaInfo?, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int,
) = restartable(composer, 1608766254, LayerNodeComposeAction(localMediaViewState, uri, info, onClick, modifier, changed)) {
    // The node's text is null when no info is given.
    emitNode(composer, "MediaFileView", info?.filename, modifier = modifier)
}
