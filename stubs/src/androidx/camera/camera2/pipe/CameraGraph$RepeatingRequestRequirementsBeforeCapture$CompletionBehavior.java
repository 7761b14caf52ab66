// Stand-in for the camera pipeline's capture completion behaviour: a type only, which the code passes along and never reads.
package androidx.camera.camera2.pipe;

public final class CameraGraph$RepeatingRequestRequirementsBeforeCapture$CompletionBehavior {
}
