/*
 * Rebuilds Parcelable values from a Parcel for fifteen kinds of object, chosen by the classId
 * fixed when the creator is built. Ids 0 through 13 each map to one type, and every other id maps
 * to LocalMedia. createFromParcel reads fields strictly in the order the matching writer wrote
 * them, so reordering a read on either side corrupts every field after it. A nested value is read
 * either directly through another creator, with no class header, or through readParcelable, which
 * reads a class header and allows null; the writer must use the same form. newArray returns a
 * null-filled array of the type the same id selects.
 */
package io.element.android.x

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.api.verification.SessionVerificationRequestDetails
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.api.widget.MatrixWidgetSettings
import io.element.android.libraries.matrix.ui.components.AttachmentThumbnailInfo
import io.element.android.libraries.matrix.ui.components.AttachmentThumbnailType
import io.element.android.libraries.mediaviewer.api.AvatarInfo
import io.element.android.libraries.mediaviewer.api.GalleryInfo
import io.element.android.libraries.mediaviewer.api.GalleryItemData
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint
import io.element.android.libraries.mediaviewer.api.local.LocalMedia

/** Parcelable creator shared by several classes; classId selects the class. */
class `MainNode$RootNavTarget$Creator`(
    val classId: Int,
) : Parcelable.Creator<Any> {

    /**
     * Any classId outside 0..13 falls through to the LocalMedia branch, so an unexpected id is
     * decoded as LocalMedia rather than rejected.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (classId) {
            0 -> {
                // Skips the marker int written for the object
                parcel.readInt()
                MainNode.RootNavTarget
            }
            1 -> {
                // The details are read inline through their own creator, with no class name or
                // null marker before them, so the writer must have called writeToParcel on them
                // directly.
                val parcelable = SessionVerificationRequestDetails.CREATOR.createFromParcel(parcel)
                VerificationRequest.Incoming.User(parcelable)
            }
            2 -> {
                // Skips the marker int written for the object
                parcel.readInt()
                VerificationRequest.Outgoing.CurrentSession
            }
            3 -> {
                // The non-null cast throws if the serialized user id was null; cases 8 and 10 cast
                // to UserId? instead and accept null.
                val userId = parcel.readSerializable() as UserId
                VerificationRequest.Outgoing.User(userId)
            }
            4 -> {
                val id = parcel.readString()
                // The read order is id, flag, url, while the constructor takes id, url, flag; only
                // the read order has to match the writer. Any nonzero int reads as true.
                val waitForReady = parcel.readInt() != 0
                val rawUrl = parcel.readString()
                MatrixWidgetSettings(id, rawUrl, waitForReady)
            }
            5 -> {
                val type = AttachmentThumbnailType.CREATOR.createFromParcel(parcel)
                // readParcelable reads a class name, resolves it with this class loader, and
                // returns null when a null was written.
                val thumbnailSource = parcel.readParcelable<MediaSource?>(AttachmentThumbnailInfo::class.java.getClassLoader())
                val textContent = parcel.readString()
                val blurHash = parcel.readString()
                AttachmentThumbnailInfo(type, thumbnailSource, textContent, blurHash)
            }
            6 -> {
                // The enum is stored by name, so !! throws NullPointerException on a null string
                // and valueOf throws IllegalArgumentException on a name that is not in the enum.
                AttachmentThumbnailType.valueOf(parcel.readString()!!)
            }
            7 -> {
                val avatarUrl = parcel.readString()
                AvatarInfo(avatarUrl)
            }
            8 -> {
                val filename = parcel.readString()
                // The caption is read with the platform CharSequence creator, which keeps styled
                // text spans rather than reading a plain string.
                val caption = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val senderId = parcel.readSerializable() as UserId?
                val senderName = parcel.readString()
                val senderAvatar = parcel.readString()
                val dateSent = parcel.readString()
                val mimeType = parcel.readString()
                val position = parcel.readInt()
                GalleryInfo(filename, caption, senderId, senderName, senderAvatar, dateSent, mimeType, position)
            }
            9 -> {
                val eventId = parcel.readString()
                val filename = parcel.readString()
                val mediaSource = parcel.readParcelable<MediaSource?>(GalleryItemData::class.java.getClassLoader())
                val thumbnailSource = parcel.readParcelable<MediaSource?>(GalleryItemData::class.java.getClassLoader())
                // The type is stored by name, with the same null and unknown-name rules as case 6.
                val type = GalleryItemData.Type.valueOf(parcel.readString()!!)
                val mimeType = parcel.readString()
                GalleryItemData(eventId, filename, mediaSource, thumbnailSource, type, mimeType)
            }
            10 -> {
                val filename = parcel.readString()
                val fileSize = parcel.readString()
                val caption = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                val mimeType = parcel.readString()
                // A presence int comes first: 0 gives null and no long follows; otherwise a long
                // follows. For example, int 1 then long 5000 gives 5000.
                val duration = if (parcel.readInt() == 0) null else parcel.readLong()
                val formattedFileSize = parcel.readString()
                val fileExtension = parcel.readString()
                val senderId = parcel.readSerializable() as UserId?
                val senderName = parcel.readString()
                val senderAvatar = parcel.readString()
                val dateSent = parcel.readString()
                val dateSentFull = parcel.readString()
                var waveform: ArrayList<Float>? = null
                // The waveform is a presence int, then a count, then that many floats. For
                // example, 1, 3, 0.1, 0.5, 0.2 gives a three-item list. Presence 0 gives null, and
                // a count of 0 gives an empty list, not null.
                if (parcel.readInt() != 0) {
                    val cnt = parcel.readInt()
                    val arr = ArrayList<Float>(cnt)
                    for (i in 0..cnt - 1) {
                        arr.add(parcel.readFloat())
                    }
                    waveform = arr
                }
                // The event id is read last, after the waveform block, so the waveform count must
                // be exact for this read to start at the right position.
                val eventId = parcel.readString()
                MediaInfo(filename, fileSize, caption, mimeType, duration, formattedFileSize, fileExtension, senderId, senderName, senderAvatar, dateSent, dateSentFull, waveform, eventId)
            }
            11 -> {
                val showFilesAndAudios = parcel.readInt() != 0
                MediaViewerEntryPoint.MediaViewerMode.EventGallery(showFilesAndAudios)
            }
            12 -> {
                // Both timeline modes read the same nullable Timeline.Mode; the two branches
                // differ only in the class they build.
                val timelineMode = parcel.readParcelable<Timeline.Mode?>(MediaViewerEntryPoint.MediaViewerMode.TimelineFilesAndAudios::class.java.getClassLoader())
                MediaViewerEntryPoint.MediaViewerMode.TimelineFilesAndAudios(timelineMode)
            }
            13 -> {
                val timelineMode = parcel.readParcelable<Timeline.Mode?>(MediaViewerEntryPoint.MediaViewerMode.TimelineImagesAndVideos::class.java.getClassLoader())
                MediaViewerEntryPoint.MediaViewerMode.TimelineImagesAndVideos(timelineMode)
            }
            else -> {
                // A nullable Uri comes first, then a full MediaInfo read inline through
                // MediaInfo.CREATOR without a class header.
                val localUri = parcel.readParcelable<Uri?>(LocalMedia::class.java.getClassLoader())
                val localMediaInfo = MediaInfo.CREATOR.createFromParcel(parcel)
                LocalMedia(localUri, localMediaInfo)
            }
        }
    }

    /**
     * Each array's runtime element type is the selected class. The cast to Array<Any?> succeeds
     * because JVM arrays are covariant, and every entry starts as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (classId) {
            0 -> arrayOfNulls<MainNode.RootNavTarget>(size)
            1 -> arrayOfNulls<VerificationRequest.Incoming.User>(size)
            2 -> arrayOfNulls<VerificationRequest.Outgoing.CurrentSession>(size)
            3 -> arrayOfNulls<VerificationRequest.Outgoing.User>(size)
            4 -> arrayOfNulls<MatrixWidgetSettings>(size)
            5 -> arrayOfNulls<AttachmentThumbnailInfo>(size)
            6 -> arrayOfNulls<AttachmentThumbnailType>(size)
            7 -> arrayOfNulls<AvatarInfo>(size)
            8 -> arrayOfNulls<GalleryInfo>(size)
            9 -> arrayOfNulls<GalleryItemData>(size)
            10 -> arrayOfNulls<MediaInfo>(size)
            11 -> arrayOfNulls<MediaViewerEntryPoint.MediaViewerMode.EventGallery>(size)
            12 -> arrayOfNulls<MediaViewerEntryPoint.MediaViewerMode.TimelineFilesAndAudios>(size)
            13 -> arrayOfNulls<MediaViewerEntryPoint.MediaViewerMode.TimelineImagesAndVideos>(size)
            else -> arrayOfNulls<LocalMedia>(size)
        } as Array<Any?>
    }
}
