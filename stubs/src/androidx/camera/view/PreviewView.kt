// Stand-in for CameraX's PreviewView (not served here): the view a camera preview streams into, and its stream states.
package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout

class PreviewView(context: Context) : FrameLayout(context) {
    enum class StreamState { IDLE, STREAMING }
}
