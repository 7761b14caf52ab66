package io.element.android.features.messages.impl.timeline.components.event

import androidx.compose.runtime.Composer
import androidx.compose.material3.SliderLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

/** The header of an attachment in the timeline (lowered form): its icon, title and the two lines under it. */
fun TimelineItemAttachmentHeaderView(
    icon: ImageVector, title: String, subtitle: String, details: String, enabled: Boolean, onTextLayout: (Any?) -> Any?,
    modifier: Modifier, composer: Composer, changed: Int,
) = restartable(composer, -612937540, SliderLambda(icon, title, subtitle, details, enabled, onTextLayout, modifier, changed)) {
    emitNode(composer, "AttachmentHeader", title, enabled, modifier = modifier) {
        emitNode(composer, "Icon", icon.name)
        emitNode(composer, "Text", subtitle)
        emitNode(composer, "Text", details)
    }
}
