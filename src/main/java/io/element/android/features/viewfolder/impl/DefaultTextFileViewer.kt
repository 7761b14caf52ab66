/*
 * Reads a local media file as text lines and shows them. lines() starts an effect keyed on the
 * media that reads through the context's content resolver and publishes Uninitialized, then
 * Success or Failure. Render passes a line list to FileContent with no colouring. The Metro
 * factory builds the viewer with no dependencies.
 */
package io.element.android.features.viewfolder.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.compose.ui.platform.LocalContext
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.viewfolder.impl.file.ColorationMode
import io.element.android.features.viewfolder.impl.file.FileContentKt
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.mediaviewer.api.local.LocalMedia
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

class DefaultTextFileViewer(vararg val dependencies: Any?) {
    /** Shows a text file's lines (lowered form). */
    fun Render(lines: ImmutableList<*>, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1979232925, ComposerModeViewKtLambda(this, lines, modifier, changed, 10)) {
            FileContentKt.FileContent(lines, ColorationMode.None, modifier, composer, 0)
        }

    /** The lines of [media]'s file, read through the content resolver once the viewer shows it (lowered form). */
    fun lines(media: LocalMedia, composer: Composer): AsyncData<ImmutableList<String>> {
        val resolver = composer.consume(LocalContext).contentResolver
        // The state is recreated when media changes, so a new file starts again from Uninitialized
        // rather than showing the previous file's lines.
        val lines = composer.cache(composer.changed(media)) { mutableStateOf<AsyncData<ImmutableList<String>>>(AsyncData.Uninitialized) }
        val read: suspend CoroutineScope.() -> Unit = {
            lines.value = try {
                // A null uri or null stream throws inside the try and ends as Failure, like any
                // read error; use closes the reader either way.
                AsyncData.Success(resolver.openInputStream(media.uri!!)!!.bufferedReader().use { it.readLines() }.toImmutableList())
            } catch (e: Exception) {
                AsyncData.Failure(e)
            }
        }
        // Keyed on media, so the read runs again only when a different file is passed.
        LaunchedEffect(media, read as Function2<*, *, *>, composer, 0)
        // Callers see Uninitialized on the first composition and the result once the read finishes
        // and triggers recomposition.
        return lines.value
    }

    /** The factory of this binding, shared as one object. */
    object MetroFactory : Factory<Any?> {
        override fun invoke(): Any? = DefaultTextFileViewer()
    }
}
