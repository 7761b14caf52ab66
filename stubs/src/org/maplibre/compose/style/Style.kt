// Stand-in of the map library's style nodes: the loaded style behind a guard, the style composition's root node with its sources, and the style state.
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

/** A style that answers nothing once it is unloaded. */
public class SafeStyle(private val style: Printer, public var logger: Logger?) {
  @JvmField public var isUnloaded: Boolean = false

  public fun getLayers(): List<Layer> {
    if (isUnloaded) {
      logger?.w { "Reading the layers of an unloaded style" }
      return emptyList()
    }
    return (style.root as? MlnFfiMapSession.SessionStyleBinding)?.getLayers().orEmpty()
  }
}

/** Root of the style composition; its children are the layer nodes, its sources are in [sourceManager]. */
public class StyleNode(@JvmField public val style: SafeStyle) : MapNode() {
  @JvmField public val sourceManager: SourceManager = SourceManager()
  @JvmField public val imageManager: ImageManager = ImageManager()

  override fun allowsChild(child: MapNode): Boolean = child is LayerNode
}

/** The sources that the style composition added, by id, and the sequence of their generated ids. */
public class SourceManager {
  @JvmField public val sourceIds: WebMessageCompat = WebMessageCompat("source-")
  public val sources: MutableMap<String, Source> = linkedMapOf()

  public fun addReference(source: Source) {
    sources[source.id] = source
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
