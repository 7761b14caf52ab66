package org.gallarel.rustcomponents.sdk

import io.element.android.libraries.matrix.impl.RustClientSessionDelegate
import java.nio.ByteBuffer

// Objects, records, enums and errors of matrix_sdk_ffi that the bindings in this package use.

open class Client(val handle: Long) {
    fun encryption(): Encryption =
        Encryption(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_encryption(handle, it) })

    open suspend fun getNotificationSettings(): NotificationSettings = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(handle),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_u64(future) },
        { NotificationSettings(it) },
        UniffiNullRustCallStatusErrorHandler,
    )

    fun roomDirectorySearch(): RoomDirectorySearch =
        RoomDirectorySearch(uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(handle, it) })

    // The alias travels as its raw UTF-8 bytes; an alias that no room has gives null.
    @Throws(ClientException::class)
    open suspend fun resolveRoomAlias(roomAlias: String): ResolvedRoomAlias? = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(
            handle,
            roomAlias.toByteArray(Charsets.UTF_8).let { bytes -> RustBuffer.alloc(bytes.size.toULong()).also { it.asByteBuffer()!!.put(bytes) } },
        ),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(future) },
        { FfiConverterOptionalTypeResolvedRoomAlias.lift(it) },
        ClientException.ErrorHandler,
    )

    @Throws(ClientException::class)
    open suspend fun logout() = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_client_logout(handle),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        { Unit },
        ClientException.ErrorHandler,
    )
}

// A search of the homeserver's public room directory, loaded page by page.
class RoomDirectorySearch(val handle: Long) {
    @Throws(ClientException::class)
    suspend fun nextPage() = uniffiRustCallAsync(
        UniffiLib.uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(uniffiCloneHandle()),
        { future, callback, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.ffi_matrix_sdk_ffi_rust_future_free_void(future) },
        { Unit },
        ClientException.ErrorHandler,
    )

    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(handle, it) }
}

open class Room {
    // Frees the native object behind a handle; classId names its kind (3: a ClientBuilder).
    class UniffiCleanAction(private val handle: Long, private val classId: Int) : Runnable {
        override fun run() {
            if (handle == 0L) return
            when (classId) {
                3 -> uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_free_clientbuilder(handle, it) }
            }
        }
    }
}

class SqliteStoreBuilder(private val handle: Long) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(handle, it) }
}

class WidgetDriver(private val handle: Long) {
    fun uniffiCloneHandle(): Long = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(handle, it) }
}

class TaskHandle(val handle: Long) {
    fun cancel() = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(handle, it) }

    fun destroy() = uniffiRustCall { UniffiLib.uniffi_matrix_sdk_ffi_fn_free_taskhandle(handle, it) }
}

class IdentityResetHandle(val handle: Long)

data class SpaceRoom(val roomId: String, val name: String?)

class UserIdentity(val handle: Long)

class ClientBuildException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<ClientBuildException>(::ClientBuildException)
}

class ClientException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<ClientException>(::ClientException)
}

class RecoveryException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<RecoveryException>(::RecoveryException)
}

class SteadyStateException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<SteadyStateException>(::SteadyStateException)
}

class NotificationSettingsException(message: String) : Exception(message) {
    companion object ErrorHandler : UniffiMessageErrorHandler<NotificationSettingsException>(::NotificationSettingsException)
}

sealed class CrossProcessLockConfig {
    object SingleProcess : CrossProcessLockConfig()
}

class RequestConfig

class SlidingSyncVersionBuilder

enum class BackupState { DISABLED, ENABLED }

enum class RecoveryState { DISABLED, ENABLED }

enum class VerificationState { UNVERIFIED, VERIFIED }

enum class RoomNotificationMode { ALL_MESSAGES, MENTIONS_AND_KEYWORDS_ONLY, MUTE }

data class RoomNotificationSettings(val mode: RoomNotificationMode, val isDefault: Boolean)

// The push rules of the account: the ids of the rooms that have a rule of their own.
data class Ruleset(val room: List<String>)

data class RoomMember(val userId: String)

data class ResolvedRoomAlias(val roomId: String, val servers: List<String>)

data class NotificationItem(val roomId: String)

interface EnableRecoveryProgressListener

interface BackupSteadyStateListener

interface BackupStateListener

interface RecoveryStateListener

interface VerificationStateListener

interface NotificationSettingsDelegate

// A converter whose values travel in a RustBuffer, with the lift and lower calls of the Kotlin callers.
abstract class FfiConverterRustBufferObject<T> : FfiConverterRustBuffer<T> {
    override fun liftFromRustBuffer(value: RustBuffer.ByValue): T = `FfiConverterRustBuffer$DefaultImpls`.liftFromRustBuffer(this, value)

    fun lift(value: RustBuffer.ByValue): T = liftFromRustBuffer(value)

    fun lowerIntoRustBuffer(value: T): RustBuffer.ByValue = `FfiConverterRustBuffer$DefaultImpls`.lowerIntoRustBuffer(this, value)

    fun lower(value: T): RustBuffer.ByValue = lowerIntoRustBuffer(value)
}

// Enums travel as their 1-based position.
open class FfiConverterEnum<E : Enum<E>>(private val values: Array<E>) : FfiConverterRustBufferObject<E>() {
    override fun allocationSize_I7RO_PI(value: E): Long = 4L

    override fun read(buffer: ByteBuffer): E = values.getOrNull(buffer.getInt() - 1)
        ?: throw RuntimeException("invalid enum value, something is very wrong!!")

    override fun write(value: E, buffer: ByteBuffer) {
        buffer.putInt(value.ordinal + 1)
    }
}

object FfiConverterTypeBackupState : FfiConverterEnum<BackupState>(BackupState.values())

object FfiConverterTypeRecoveryState : FfiConverterEnum<RecoveryState>(RecoveryState.values())

object FfiConverterTypeVerificationState : FfiConverterEnum<VerificationState>(VerificationState.values())

object FfiConverterTypeRoomNotificationMode : FfiConverterEnum<RoomNotificationMode>(RoomNotificationMode.values())

object FfiConverterTypeCrossProcessLockConfig : FfiConverterRustBufferObject<CrossProcessLockConfig>() {
    override fun allocationSize_I7RO_PI(value: CrossProcessLockConfig): Long = 4L

    override fun read(buffer: ByteBuffer): CrossProcessLockConfig = when (buffer.getInt()) {
        1 -> CrossProcessLockConfig.SingleProcess
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    override fun write(value: CrossProcessLockConfig, buffer: ByteBuffer) {
        buffer.putInt(1)
    }
}

// Records without fields the bindings read travel as empty buffers.
open class FfiConverterEmptyRecord<T>(private val make: () -> T) : FfiConverterRustBufferObject<T>() {
    override fun allocationSize_I7RO_PI(value: T): Long = 0L

    override fun read(buffer: ByteBuffer): T = make()

    override fun write(value: T, buffer: ByteBuffer) {}
}

object FfiConverterTypeRequestConfig : FfiConverterEmptyRecord<RequestConfig>(::RequestConfig)

object FfiConverterTypeSlidingSyncVersionBuilder : FfiConverterEmptyRecord<SlidingSyncVersionBuilder>(::SlidingSyncVersionBuilder)

object FfiConverterBoolean {
    fun lift(value: Byte): Boolean = value.toInt() != 0
}

object FfiConverterString : FfiConverterRustBufferObject<String>() {
    override fun liftFromRustBuffer(value: RustBuffer.ByValue): String = try {
        val bytes = ByteArray(value.len.toInt())
        value.asByteBuffer()!!.get(bytes)
        bytes.toString(Charsets.UTF_8)
    } finally {
        RustBuffer.free(value)
    }

    override fun allocationSize_I7RO_PI(value: String): Long = value.length * 3L + 4L

    override fun read(buffer: ByteBuffer): String = ByteArray(buffer.getInt()).also { buffer.get(it) }.toString(Charsets.UTF_8)

    override fun write(value: String, buffer: ByteBuffer) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buffer.putInt(bytes.size)
        buffer.put(bytes)
    }
}

object FfiConverterOptionalBoolean : FfiConverterRustBufferObject<Boolean?>() {
    override fun allocationSize_I7RO_PI(value: Boolean?): Long = if (value == null) 1L else 2L

    override fun read(buffer: ByteBuffer): Boolean? = if (buffer.get().toInt() == 0) null else buffer.get().toInt() != 0

    override fun write(value: Boolean?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) buffer.put(if (value) 1 else 0)
    }
}

object FfiConverterSequenceString : FfiConverterRustBufferObject<List<String>>() {
    override fun allocationSize_I7RO_PI(value: List<String>): Long = 4L + value.sumOf { FfiConverterString.allocationSize_I7RO_PI(it) }

    override fun read(buffer: ByteBuffer): List<String> = List(buffer.getInt()) { FfiConverterString.read(buffer) }

    override fun write(value: List<String>, buffer: ByteBuffer) {
        buffer.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buffer) }
    }
}

object FfiConverterTypeRoomNotificationSettings : FfiConverterRustBufferObject<RoomNotificationSettings>() {
    override fun allocationSize_I7RO_PI(value: RoomNotificationSettings): Long = 5L

    override fun read(buffer: ByteBuffer) = RoomNotificationSettings(FfiConverterTypeRoomNotificationMode.read(buffer), buffer.get().toInt() != 0)

    override fun write(value: RoomNotificationSettings, buffer: ByteBuffer) {
        FfiConverterTypeRoomNotificationMode.write(value.mode, buffer)
        buffer.put(if (value.isDefault) 1 else 0)
    }
}

object FfiConverterTypeRuleset : FfiConverterRustBufferObject<Ruleset>() {
    override fun allocationSize_I7RO_PI(value: Ruleset): Long = FfiConverterSequenceString.allocationSize_I7RO_PI(value.room)

    override fun read(buffer: ByteBuffer) = Ruleset(FfiConverterSequenceString.read(buffer))

    override fun write(value: Ruleset, buffer: ByteBuffer) = FfiConverterSequenceString.write(value.room, buffer)
}

// An absent alias is one 0 byte; a resolved one is 1, its room id and its servers.
object FfiConverterOptionalTypeResolvedRoomAlias : FfiConverterRustBufferObject<ResolvedRoomAlias?>() {
    override fun allocationSize_I7RO_PI(value: ResolvedRoomAlias?): Long =
        1L + (value?.let { FfiConverterString.allocationSize_I7RO_PI(it.roomId) + FfiConverterSequenceString.allocationSize_I7RO_PI(it.servers) } ?: 0L)

    override fun read(buffer: ByteBuffer): ResolvedRoomAlias? =
        if (buffer.get().toInt() == 0) null else ResolvedRoomAlias(FfiConverterString.read(buffer), FfiConverterSequenceString.read(buffer))

    override fun write(value: ResolvedRoomAlias?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) {
            FfiConverterString.write(value.roomId, buffer)
            FfiConverterSequenceString.write(value.servers, buffer)
        }
    }
}

object FfiConverterTypeRoomMember : FfiConverterRustBufferObject<RoomMember>() {
    override fun allocationSize_I7RO_PI(value: RoomMember): Long = FfiConverterString.allocationSize_I7RO_PI(value.userId)

    override fun read(buffer: ByteBuffer) = RoomMember(FfiConverterString.read(buffer))

    override fun write(value: RoomMember, buffer: ByteBuffer) = FfiConverterString.write(value.userId, buffer)
}

object FfiConverterTypeNotificationItem {
    @JvmStatic
    fun allocationSize_I7RO_PI_2(value: NotificationItem): Long = FfiConverterString.allocationSize_I7RO_PI(value.roomId)

    @JvmStatic
    fun read_2(buffer: ByteBuffer) = NotificationItem(FfiConverterString.read(buffer))

    @JvmStatic
    fun write(value: NotificationItem, buffer: ByteBuffer) = FfiConverterString.write(value.roomId, buffer)
}

object FfiConverterTypeAccountManagementAction {
    fun allocationSize_I7RO_PI(value: AccountManagementAction): Long = 4L + (deviceId(value)?.let { FfiConverterString.allocationSize_I7RO_PI(it) } ?: 0L)

    fun write(value: AccountManagementAction, buffer: ByteBuffer) {
        buffer.putInt(
            when (value) {
                is `AccountManagementAction$Profile` -> 1
                is `AccountManagementAction$DevicesList` -> 2
                is `AccountManagementAction$DeviceView` -> 3
                is `AccountManagementAction$DeviceDelete` -> 4
                is `AccountManagementAction$AccountDeactivate` -> 5
                is `AccountManagementAction$CrossSigningReset` -> 6
                else -> throw NoWhenBranchMatchedException()
            }
        )
        deviceId(value)?.let { FfiConverterString.write(it, buffer) }
    }

    private fun deviceId(value: AccountManagementAction): String? = when (value) {
        is `AccountManagementAction$DeviceView` -> value.deviceId
        is `AccountManagementAction$DeviceDelete` -> value.deviceId
        else -> null
    }
}

// Callback interfaces cross as handles of this map.
open class FfiConverterCallbackInterface<T : Any> {
    val handleMap = UniffiHandleMap<T>()

    fun lower(value: T): Long = handleMap.insert(value)
}

object FfiConverterTypeEnableRecoveryProgressListener : FfiConverterCallbackInterface<EnableRecoveryProgressListener>()

object FfiConverterTypeBackupSteadyStateListener : FfiConverterCallbackInterface<BackupSteadyStateListener>()

object FfiConverterTypeBackupStateListener : FfiConverterCallbackInterface<BackupStateListener>()

object FfiConverterTypeRecoveryStateListener : FfiConverterCallbackInterface<RecoveryStateListener>()

object FfiConverterTypeVerificationStateListener : FfiConverterCallbackInterface<VerificationStateListener>()

object FfiConverterTypeNotificationSettingsDelegate : FfiConverterCallbackInterface<NotificationSettingsDelegate>()

object FfiConverterTypeClientSessionDelegate : FfiConverterCallbackInterface<RustClientSessionDelegate>()

open class FfiConverterOptionalCallbackInterface<T : Any>(private val inner: FfiConverterCallbackInterface<T>) : FfiConverterRustBufferObject<T?>() {
    override fun allocationSize_I7RO_PI(value: T?): Long = if (value == null) 1L else 9L

    override fun read(buffer: ByteBuffer): T? = if (buffer.get().toInt() == 0) null else inner.handleMap.get(buffer.getLong())

    override fun write(value: T?, buffer: ByteBuffer) {
        buffer.put(if (value == null) 0 else 1)
        if (value != null) buffer.putLong(inner.lower(value))
    }
}

object FfiConverterOptionalTypeBackupSteadyStateListener :
    FfiConverterOptionalCallbackInterface<BackupSteadyStateListener>(FfiConverterTypeBackupSteadyStateListener)

object FfiConverterOptionalTypeNotificationSettingsDelegate :
    FfiConverterOptionalCallbackInterface<NotificationSettingsDelegate>(FfiConverterTypeNotificationSettingsDelegate)

// Optional objects come back as a handle, 0 when there is none.
object FfiConverterOptionalTypeIdentityResetHandle {
    fun lift(value: Long): IdentityResetHandle? = if (value == 0L) null else IdentityResetHandle(value)
}

object FfiConverterOptionalTypeUserIdentity {
    fun lift(value: Long): UserIdentity? = if (value == 0L) null else UserIdentity(value)
}

object FfiConverterULong {
    @JvmStatic
    @JvmName("lift")
    fun lift(value: Long): ULong? = value.toULong()

    @JvmStatic
    @JvmName("lower")
    fun lower(value: ULong?): Long = value!!.toLong()
}
