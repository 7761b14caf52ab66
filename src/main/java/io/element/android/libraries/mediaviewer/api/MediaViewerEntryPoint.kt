/*
 * The viewer's modes are parcelable data classes, and each has its own static CREATOR, because
 * Android looks that field up on the concrete class named in the parcel. They all share
 * describeContents from the sealed interface.
 */
package io.element.android.libraries.mediaviewer.api

import android.os.Parcel
import android.os.Parcelable
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.x.`MainNode$RootNavTarget$Creator`

/** How the media viewer is opened. */
interface MediaViewerEntryPoint {
    /** Which media the viewer pages through. */
    sealed interface MediaViewerMode : Parcelable {
        override fun describeContents() = 0

        data class EventGallery(val showFilesAndAudios: Boolean) : MediaViewerMode {
            /**
             * The flag is written as 1 for true and 0 for false.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (showFilesAndAudios) 1 else 0)

            companion object {
                @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(11)
            }
        }

        data class TimelineFilesAndAudios(val timelineMode: Timeline.Mode?) : MediaViewerMode {
            /**
             * The timeline mode is written as a nested parcelable and may be null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(timelineMode, flags)

            companion object {
                @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(12)
            }
        }

        data class TimelineImagesAndVideos(val timelineMode: Timeline.Mode?) : MediaViewerMode {
            /**
             * This is the same layout as the files-and-audios mode, but a separate CREATOR
             * rebuilds it as this class.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(timelineMode, flags)

            companion object {
                @JvmField val CREATOR = `MainNode$RootNavTarget$Creator`(13)
            }
        }
    }
}
