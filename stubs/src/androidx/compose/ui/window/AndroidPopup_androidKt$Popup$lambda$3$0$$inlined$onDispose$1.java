// Stand-in for the merged effect result under this name: what a disposable effect undoes when it leaves (0: the popup's window goes; 1: the result launcher is unregistered; 18: the view no longer keeps the screen on; 20: the PDF page's load stops).
package androidx.compose.ui.window;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.compose.runtime.DisposableEffectResult;

import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPage;

import kotlinx.coroutines.Job;

public final class AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1 implements DisposableEffectResult {
    private final int classId;
    private final Object captured;

    public AndroidPopup_androidKt$Popup$lambda$3$0$$inlined$onDispose$1(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public void dispose() {
        if (classId == 0) {
            ((PopupLayout) captured).dismiss();
        } else if (classId == 1) {
            ((ActivityResultLauncherHolder<?>) captured).unregister();
        } else if (classId == 18) {
            ((android.view.View) captured).setKeepScreenOn(false);
        } else if (classId == 20) {
            Job job = ((PdfPage) captured).getLoadJob();
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
