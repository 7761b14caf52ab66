// Stand-in for Compose UI's Android text input service: the view it serves.
package androidx.compose.ui.text.input;

import android.view.View;

public final class TextInputServiceAndroid {
    public final View view;

    public TextInputServiceAndroid(View view) {
        this.view = view;
    }
}
