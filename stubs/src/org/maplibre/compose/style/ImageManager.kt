// Stand-in for the map library's image manager: the style's image ids by bitmap or painter, with the users of each counted under its optimizer field names.
package org.maplibre.compose.style

import android.graphics.Bitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.Data

public class ImageManager {
  /** Users of each bitmap entry. */
  @JvmField public val baseUrl: Any = Data.Builder()

  /** Users of each painter entry. */
  @JvmField public val callAdapterFactories: Any = Data.Builder()

  /** The style image id of each entry. */
  public val imageIds: MutableMap<Any, String> = linkedMapOf()

  public data class BitmapKey(val bitmap: Bitmap)

  public data class PainterKey(val painter: Painter, val density: Density, val layoutDirection: LayoutDirection)
}

/** Drops the entry of [key] (a bitmap or painter key) once its last user is gone. */
public class ImageManagerLambda0(public val manager: ImageManager, public val key: Any, public val classId: Int) : () -> Unit {
  override fun invoke() {
    manager.imageIds.remove(key)
  }
}

public typealias ImageManagerLambda1 = ImageManagerLambda0
