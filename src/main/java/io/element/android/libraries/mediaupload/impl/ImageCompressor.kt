package io.element.android.libraries.mediaupload.impl

import android.content.Context
import com.epochat.app.R
import io.element.android.features.licenses.impl.list.DependencyLicenseItem
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.withContext

class ImageCompressor(vararg val dependencies: Any?) {
    /**
     * As the licences provider (over the app's context and its dispatchers): the app's libraries, from res/raw/licenses.tsv,
     * one a line, tab-separated: its name, its Maven coordinates, then each licence's name and URL.
     */
    suspend fun licenses(): List<DependencyLicenseItem> = withContext((dependencies[1] as CoroutineDispatchers).io) {
        (dependencies[0] as Context).resources.openRawResource(R.raw.licenses).bufferedReader().readLines().filter { it.isNotBlank() }.map {
            val fields = it.split('\t')
            DependencyLicenseItem(fields[0], fields[1], fields.drop(2).chunked(2).map { (name, url) -> name to url })
        }
    }
}
