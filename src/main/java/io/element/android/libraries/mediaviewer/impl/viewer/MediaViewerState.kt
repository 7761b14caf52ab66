package io.element.android.libraries.mediaviewer.impl.viewer

/** The media viewer: the pages it can swipe through. */
class MediaViewerState(val listData: List<MediaViewerPageData>)
