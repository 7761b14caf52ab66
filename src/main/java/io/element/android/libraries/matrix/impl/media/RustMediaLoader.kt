package io.element.android.libraries.matrix.impl.media

import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.impl.RustMatrixClient
import java.io.File

/** Loads the session's media through the SDK client, into files of the temporary folder. */
class RustMediaLoader(private val client: RustMatrixClient) {
    /** The media at [source], in a file named [filename] (else after its url). */
    suspend fun downloadMediaFile(source: MediaSource, filename: String?): Result<File> = runCatching {
        val bytes = client.innerClient.getMediaContent(source.url!!)
        val folder = File(System.getProperty("java.io.tmpdir"), "media/${source.url.hashCode().toUInt()}").apply { mkdirs() }
        File(folder, filename ?: source.url.substringAfterLast('/')).apply { writeBytes(bytes) }
    }
}
