package io.element.android.libraries.mediaupload.impl

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import java.io.File

class ThumbnailFactory(vararg val dependencies: Any?) {
    companion object {
        /** Copies the file at [path] into the device's downloads through [resolver]'s media store: the new entry, or null when there is nothing to save or no entry is made. */
        @JvmStatic
        fun saveOnDiskUsingMediaStoreWithResolver(resolver: ContentResolver?, path: String?): Uri? {
            if (resolver == null || path == null) return null
            val file = File(path)
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, file.name) }
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
            return uri
        }
    }
}
