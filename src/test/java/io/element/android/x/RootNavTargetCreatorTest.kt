/*
 * Checks that `MainNode$RootNavTarget$Creator`, given an integer, reads back the parcelable class
 * at that index of a fixed list and builds arrays of that class. Each value is passed with its
 * creator to roundTrip, whose result must equal the value. The array from newArray(1) must have
 * the value's own class as its component type.
 */
package io.element.android.x

import android.net.Uri
import android.os.Parcelable
import io.element.android.features.location.api.roundTrip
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
import io.element.android.libraries.mediaviewer.api.MediaViewerEntryPoint.MediaViewerMode
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RootNavTargetCreatorTest {
    @Test
    fun eachValueComesBackFromTheParcelItsWriterFilled() {
        val bob = UserId("@bob:example.org")
        val source = MediaSource("mxc://example.org/a", "{}")
        // Built once and used twice: the copy with duration, waveform and senderId set to null
        // checks the same class with those fields empty, and LocalMedia carries the full info.
        val info = MediaInfo("a.ogg", "3 kB", "caption", "audio/ogg", 4200L, "3 kB", "ogg", bob, "Bob", null, "today", "today 10:00", listOf(0.5f, 1f), "\$event")
        // The order is the contract: a value's index is the integer its creator is given, so
        // inserting or moving an entry breaks the match.
        val values = listOf(
            MainNode.RootNavTarget,
            VerificationRequest.Incoming.User(SessionVerificationRequestDetails("@alice:example.org", "flow", "DEVICE", 7L)),
            VerificationRequest.Outgoing.CurrentSession,
            VerificationRequest.Outgoing.User(bob),
            MatrixWidgetSettings("widget", "https://example.org/w", true),
            AttachmentThumbnailInfo(AttachmentThumbnailType.Voice, source, "text", null),
            AttachmentThumbnailType.Poll,
            AvatarInfo("mxc://example.org/avatar"),
            GalleryInfo("a.png", "caption", null, "Bob", null, "today", "image/png", 3),
            GalleryItemData("\$event", "a.png", source, null, GalleryItemData.Type.Image, "image/png"),
            info.copy(duration = null, waveform = null, senderId = null),
            MediaViewerMode.EventGallery(true),
            MediaViewerMode.TimelineFilesAndAudios(Timeline.Mode.Media),
            MediaViewerMode.TimelineImagesAndVideos(null),
            LocalMedia(Uri.parse("file:///a.ogg"), info),
        )
        values.forEachIndexed { classId, value ->
            val creator = `MainNode$RootNavTarget$Creator`(classId)
            // The cast is needed because the list's element type is only the values' common
            // supertype, and the comparison goes through each value's equals.
            assertEquals(value, roundTrip(value as Parcelable, creator))
            // The check reads the runtime component type, so an array of the right size but of a
            // wider element type would fail.
            assertEquals(value.javaClass, creator.newArray(1).javaClass.componentType)
        }
    }
}
