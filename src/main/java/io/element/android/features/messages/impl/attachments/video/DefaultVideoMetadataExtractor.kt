package io.element.android.features.messages.impl.attachments.video

import android.content.Context
import android.net.Uri
import io.element.android.features.signedout.impl.SignedOutNode

/** What a picked video is: read through the [Context] (first dependency) at the [Uri] (second). */
class DefaultVideoMetadataExtractor(vararg val dependencies: Any?) {
    /** The video's size in bytes, as its content reads; null when it can't be read. */
    fun getSize(): Long? = runCatching {
        (dependencies[0] as Context).contentResolver.openInputStream(dependencies[1] as Uri)!!.use { input ->
            val chunk = ByteArray(8192)
            generateSequence { input.read(chunk).takeIf { it >= 0 } }.sumOf { it.toLong() }
        }
    }.getOrNull()

    /** Assisted factory of [DefaultVideoMetadataExtractor]; [Impl] holds the Metro factory whose provider gives the context. */
    interface Factory {
        fun create(uri: Uri): DefaultVideoMetadataExtractor

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(uri: Uri) = DefaultVideoMetadataExtractor((delegateFactory as SignedOutNode.MetroFactory).presenterFactory.invoke(), uri)
        }
    }
}
