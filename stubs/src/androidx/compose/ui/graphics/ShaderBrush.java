// Stand-in for Compose UI's shader brush: a brush that makes an Android shader for a packed size.
package androidx.compose.ui.graphics;

import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {
    public abstract Shader createShader_uvyYCjk(long size);
}
