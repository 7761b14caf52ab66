package io.element.android.libraries.mediaviewer.impl.gallery.root

import com.fendetor.appyx.core.plugin.Plugin

/** The callback that the media gallery flow hands to the gallery node; [outer] is the flow. */
class MediaGalleryFlowNodeResolveCallback1(@JvmField val outer: MediaGalleryFlowNode) : Plugin
