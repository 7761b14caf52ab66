package org.gallarel.rustcomponents.sdk

// The verification of this session by another device of the account: each step of it goes to the delegate.
class SessionVerificationController(val handle: Long) {
    fun setDelegate(delegate: SessionVerificationControllerDelegate) = uniffiRustCall {
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(
            handle, FfiConverterTypeSessionVerificationControllerDelegate.lower(delegate), it,
        )
    }

    // Asks the account's other device to verify this session.
    @Throws(ClientException::class)
    suspend fun requestDeviceVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(handle))

    // Asks the device of another user, [userId], to verify that user.
    @Throws(ClientException::class)
    suspend fun requestUserVerification(userId: String) = uniffiVoidCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(handle, FfiConverterString.lower(userId)),
    )

    // Starts the short authentication string exchange, whose code both devices show.
    @Throws(ClientException::class)
    suspend fun startSasVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(handle))

    // The codes match: the session is verified.
    @Throws(ClientException::class)
    suspend fun approveVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(handle))

    // The codes differ: the verification is cancelled.
    @Throws(ClientException::class)
    suspend fun declineVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(handle))

    @Throws(ClientException::class)
    suspend fun cancelVerification() = uniffiVoidCallAsync(UniffiLib.uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(handle))
}

// The session's verification controller.
suspend fun Client.getSessionVerificationController(): SessionVerificationController = uniffiRustCallAsync(
    UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(handle),
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_poll_u64,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_complete_u64,
    UniffiLib::ffi_matrix_sdk_ffi_rust_future_free_u64,
    ::SessionVerificationController,
    UniffiNullRustCallStatusErrorHandler,
)

// What the other device did, step by step.
interface SessionVerificationControllerDelegate {
    fun didAcceptVerificationRequest()
    fun didStartSasVerification()
    fun didReceiveVerificationData(decimals: List<Int>)
    fun didFinish()
    fun didCancel()
}

// A step travels as its number (0 to 4, in the delegate's order), the code's numbers after it.
object FfiConverterTypeSessionVerificationControllerDelegate : FfiConverterListener<SessionVerificationControllerDelegate, (SessionVerificationControllerDelegate) -> Unit>(
    FfiConverterLifted { buffer ->
        when (buffer.getInt()) {
            0 -> { d -> d.didAcceptVerificationRequest() }
            1 -> { d -> d.didStartSasVerification() }
            2 -> List(buffer.getInt()) { buffer.getInt() }.let { decimals -> { d -> d.didReceiveVerificationData(decimals) } }
            3 -> { d -> d.didFinish() }
            else -> { d -> d.didCancel() }
        }
    },
    { delegate, step -> step(delegate) },
    UniffiLib::uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate,
)
