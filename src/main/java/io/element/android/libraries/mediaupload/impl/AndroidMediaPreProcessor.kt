package io.element.android.libraries.mediaupload.impl

import android.content.Context
import android.net.Uri
import java.io.File

/** Makes picked media ready to upload, through the [Context] (first dependency): nothing is compressed here, the content is copied as picked. */
class AndroidMediaPreProcessor(vararg val dependencies: Any?) {
    /** A file of the app's cache holding the content behind [uri]. */
    fun process(uri: Uri): File {
        val context = dependencies[0] as Context
        return File.createTempFile("upload", null, context.cacheDir).also { file ->
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
    }
}
