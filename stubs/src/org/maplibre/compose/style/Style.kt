// Stand-in of the map library's style nodes: the loaded style behind a guard, the style composition's root node that adds its layers and sources to the style, and the style state.
package org.maplibre.compose.style

import androidx.webkit.WebMessageCompat
import co.touchlab.kermit.Logger
import org.jsoup.nodes.Printer
import org.maplibre.compose.layers.Layer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import org.maplibre.compose.map.MlnFfiMapSession
import org.maplibre.compose.sources.Source
import org.maplibre.nativeffi.map.MapHandle

/** A style that answers nothing once it is unloaded; sources and layers go to the map it is loaded in. */
public class SafeStyle(private val style: Printer, public var logger: Logger?) {
  @JvmField public var isUnloaded: Boolean = false

  private val binding: MlnFfiMapSession.SessionStyleBinding?
    get() = (style.root as? MlnFfiMapSession.SessionStyleBinding).takeUnless { isUnloaded }

  public fun getLayers(): List<Layer> {
    if (isUnloaded) {
      logger?.w { "Reading the layers of an unloaded style" }
      return emptyList()
    }
    return binding?.getLayers().orEmpty()
  }

  /** Adds the source, or the layer, to the loaded style, or updates the one of its id. */
  public fun setSource(source: Source) {
    binding?.setSource(source)
  }

  public fun setLayer(layer: Layer) {
    binding?.setLayer(layer)
  }
}

/** Root of the style composition; its children are the layer nodes, each added to the style, its sources are in [sourceManager]. */
public class StyleNode(@JvmField public val style: SafeStyle) : MapNode() {
  @JvmField public val sourceManager: SourceManager = SourceManager(style)
  @JvmField public val imageManager: ImageManager = ImageManager()

  override fun allowsChild(child: MapNode): Boolean = child is LayerNode

  override fun onChildInserted(index: Int, child: MapNode) {
    child as LayerNode
    style.setLayer(child.layer)
    child.added = true
  }
}

/** The sources that the style composition added to the style, by id, and the sequence of their generated ids. */
public class SourceManager(private val style: SafeStyle) {
  @JvmField public val sourceIds: WebMessageCompat = WebMessageCompat("source-")
  public val sources: MutableMap<String, Source> = linkedMapOf()

  public fun addReference(source: Source) {
    sources[source.id] = source
    style.setSource(source)
  }
}

public sealed interface BaseStyle {
  public data class Uri(val uri: String) : BaseStyle
}

/** What the attribution overlay shows of the loaded style: the attribution of each source. */
public class StyleState {
  public var map: MapHandle? = null
  public val attributions: SnapshotStateMap<String, String> = mutableStateMapOf()

  public fun refreshSources() {
    attributions.clear()
    map?.styleSourceIds()?.forEach(::refreshSource)
  }

  public fun refreshSource(id: String) {
    val attribution = map?.styleSourceInfo(id)?.attribution
    if (attribution.isNullOrEmpty()) attributions.remove(id) else attributions[id] = attribution
  }
}
