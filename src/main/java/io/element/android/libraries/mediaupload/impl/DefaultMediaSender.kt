package io.element.android.libraries.mediaupload.impl

import android.net.Uri
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import java.io.File

/** Sends media to a room: the pre-processor (first dependency) readies the file, the joined room (second) sends it. */
class DefaultMediaSender(vararg val dependencies: Any?) {
    /** Sends the content behind [uri] as a file message named [filename] of [mimeType], with its [caption]; the file made for it goes after. */
    suspend fun sendMedia(uri: Uri, filename: String, mimeType: String, caption: String?): Result<Unit> = runCatching {
        val file = (dependencies[0] as AndroidMediaPreProcessor).process(uri)
        try {
            (dependencies[1] as JoinedRustRoom).liveTimeline().sendFile(file.path, filename, mimeType, caption)
        } finally {
            file.delete()
        }
    }

    /** Sends the recording [file] of [mimeType] as a voice message of [duration] ms. */
    suspend fun sendVoiceMessage(file: File, mimeType: String, duration: Long): Result<Unit> = runCatching {
        (dependencies[1] as JoinedRustRoom).liveTimeline().sendVoiceMessage(file.path, file.name, mimeType, duration)
    }
}
