// Stand-in for the camera use-case request control: the graph its requests go to, and the result of a failed submit.
package androidx.camera.camera2.impl;

import androidx.camera.camera2.pipe.graph.CameraGraphImpl;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class UseCaseCameraRequestControlImpl {
    public static final Deferred<Boolean> submitFailedResult = CompletableDeferredKt.CompletableDeferred(false);

    public final UseCaseGraphContext useCaseGraphContext;

    public UseCaseCameraRequestControlImpl(CameraGraphImpl graph) {
        this.useCaseGraphContext = new UseCaseGraphContext(graph);
    }

    public static final class UseCaseGraphContext {
        public final CameraGraphImpl graph;

        public UseCaseGraphContext(CameraGraphImpl graph) {
            this.graph = graph;
        }
    }
}
