// Stand-in for Compose UI's shader brush text span: its brush and the size state its shader is made for.
package androidx.compose.ui.text.platform.style;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.graphics.ShaderBrush;

public final class ShaderBrushSpan {
    public final ShaderBrush shaderBrush;
    public final ParcelableSnapshotMutableState size$delegate;

    public ShaderBrushSpan(ShaderBrush shaderBrush, ParcelableSnapshotMutableState size) {
        this.shaderBrush = shaderBrush;
        this.size$delegate = size;
    }
}
