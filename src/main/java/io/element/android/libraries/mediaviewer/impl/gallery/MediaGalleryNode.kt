/*
 * Shows a room's media list from a presenter's state and opens an item through the flow's callback
 * plugin. The presenter is made on first composition from the factory that must be the first
 * dependency, and each run of View reads fresh state and emits a title, a back button, then the
 * two sections. Clicks never touch the presenter: they go through a handle built on the first
 * click from the callback plugin. The node throws on first use if the factory or the callback is
 * missing.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.timeline.components.event.TimelineItemFileViewKt
import io.element.android.features.messages.impl.timeline.model.event.GalleryItem
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNodeResolveCallback1
import org.maplibre.compose.map.MapInputPan1

/**
 * The room's media gallery: the title with back, the images and videos (a gallery cell each), then the files and audios;
 * a click opens the item in the viewer over the gallery, through the flow's callback (MapInputPan1 id 16).
 */
class MediaGalleryNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Created once, on first composition, so the factory's create runs once per node.
     */
    private val presenter by lazy { (dependencies[0] as MediaGalleryPresenter.Factory).create() }

    private val openItem by lazy {
        // first() throws when the flow did not pass the callback plugin.
        val callback = plugins.filterIsInstance<MediaGalleryFlowNodeResolveCallback1>().first()
        // Names the callback's onItemClick method, which takes a MediaItem.Event, as the target.
        MapInputPan1(1, callback, MediaGalleryFlowNodeResolveCallback1::class.java, "onItemClick", "onItemClick(Lio/element/android/libraries/mediaviewer/impl/model/MediaItem\$Event;)V", 0, 16)
    }

    /**
     * The lambda given to restartable calls View again with the same modifier, the composer it
     * receives and changed with its lowest bit set.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1308731042, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Read on each run, so the sections follow every timeline update.
            val state = presenter.present(composer, 0)
            emitNode(composer, "MediaGallery", modifier = modifier) {
                emitNode(composer, "Title", "Media and files")
                // Back leaves the gallery through the node's own navigateUp.
                emitNode(composer, "BackButton", "back", onClick = { navigateUp(); Unit })
                // The replace group brackets the content whose node count changes with the state;
                // it must be closed after both loops.
                composer.startReplaceGroup(-1308731043)
                // Shown until the presenter has a timeline; both lists are empty meanwhile.
                if (state.isLoading) emitNode(composer, "Text", "Loading")
                // The heading appears only when at least one image or video exists.
                if (state.imagesAndVideos.isNotEmpty()) emitNode(composer, "Text", "Media")
                state.imagesAndVideos.forEachIndexed { index, item ->
                    composer.startMovableGroup(-1308731044, item.eventId)
                    // The presenter gives every item an event id, which the non-null assertion
                    // relies on; the third argument is true when the sender's id equals the
                    // session id.
                    TimelineItemFileViewKt.GalleryItemCell_sGqGREc(
                        item.eventId!!.value, GalleryItem(item.mediaInfo), item.mediaInfo.senderId?.value == state.sessionId, index,
                        { openItem(item) }, {}, null, composer, 0,
                    )
                    // The movable group keyed by event id keeps each cell's identity when new
                    // items shift the list.
                    composer.endMovableGroup()
                }
                // Like the media heading, shown only for a non-empty section.
                if (state.filesAndAudios.isNotEmpty()) emitNode(composer, "Text", "Files")
                state.filesAndAudios.forEach { item ->
                    composer.startMovableGroup(-1308731045, item.eventId)
                    // Files and audios get a plain button showing the file name.
                    emitNode(composer, "Button", item.mediaInfo.filename, onClick = { openItem(item) })
                    composer.endMovableGroup()
                }
                composer.endReplaceGroup()
            }
        }
}
