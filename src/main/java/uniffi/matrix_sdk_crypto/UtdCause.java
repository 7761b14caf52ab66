/*
 * Declares nine cause constants; their declaration order fixes each constant's ordinal.
 */
package uniffi.matrix_sdk_crypto;

public enum UtdCause {
    UNKNOWN,
    SENT_BEFORE_WE_JOINED,
    VERIFICATION_VIOLATION,
    UNSIGNED_DEVICE,
    UNKNOWN_DEVICE,
    HISTORICAL_MESSAGE_AND_BACKUP_IS_DISABLED,
    WITHHELD_FOR_UNVERIFIED_OR_INSECURE_DEVICE,
    WITHHELD_BY_SENDER,
    HISTORICAL_MESSAGE_AND_DEVICE_IS_UNVERIFIED
}
