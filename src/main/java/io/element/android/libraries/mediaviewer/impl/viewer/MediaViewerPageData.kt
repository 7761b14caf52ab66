package io.element.android.libraries.mediaviewer.impl.viewer

/** One page of the media viewer's pager; [pagerKey] keeps the page's place as pages load around it. */
data class MediaViewerPageData(val pagerKey: Long)
