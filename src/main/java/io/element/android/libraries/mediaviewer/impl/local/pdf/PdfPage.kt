package io.element.android.libraries.mediaviewer.impl.local.pdf

import android.graphics.Bitmap
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** One page of a PDF, rendered by [render] into [bitmap] when shown; [loadJob] is the load under way. */
class PdfPage(val coroutineScope: CoroutineScope, private val render: () -> Bitmap) {
    var loadJob: Job? = null
    var bitmap: Bitmap? by mutableStateOf(null)

    fun load() {
        bitmap = render()
    }
}
