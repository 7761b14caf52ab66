package io.element.android.libraries.matrix.impl.verification

import io.element.android.libraries.matrix.impl.RustMatrixClient
import org.gallarel.rustcomponents.sdk.SessionVerificationController
import org.gallarel.rustcomponents.sdk.SessionVerificationControllerDelegate
import org.gallarel.rustcomponents.sdk.getSessionVerificationController

/** The verification of the session of the client (the first dependency) by another device of the account. */
class RustSessionVerificationService(vararg val dependencies: Any?) {
    private val client get() = dependencies[0] as RustMatrixClient

    private var controller: SessionVerificationController? = null

    /** The session's verification controller, which hands each step of the other device to [delegate]. */
    suspend fun controller(delegate: SessionVerificationControllerDelegate): SessionVerificationController =
        (controller ?: client.innerClient.getSessionVerificationController().also { controller = it }).apply { setDelegate(delegate) }
}
