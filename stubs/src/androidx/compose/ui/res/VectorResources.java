// Stand-in for Compose UI's vectorResource (lowered form): the vector named after its drawable resource.
package androidx.compose.ui.res;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocalsKt;

public final class VectorResources {
    private VectorResources() {}

    public static ImageVector vectorResource(int id, int changed, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocalsKt.getLocalContext());
        return new ImageVector(context.getResources().getResourceEntryName(id));
    }
}
