/*
 * Drives the encryption API through backup and recovery and reads back the state each step leaves,
 * then checks the identity keys it reports. encryption() builds a new client on every call, so
 * each test starts with backup and recovery disabled and the device unverified.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class EncryptionTest {
    private fun encryption() = runBlocking { ClientBuilder().homeserverUrl("https://example.org").build().encryption() }

    @Test
    fun backupAndRecoveryChangeTheState(): Unit = runBlocking {
        val encryption = encryption()
        assertEquals(BackupState.DISABLED, encryption.backupState())
        assertEquals(RecoveryState.DISABLED, encryption.recoveryState())
        assertEquals(VerificationState.UNVERIFIED, encryption.verificationState())
        assertFalse(encryption.backupExistsOnServer())
        encryption.enableBackups()
        assertEquals(BackupState.ENABLED, encryption.backupState())
        assertTrue(encryption.backupExistsOnServer())

        // The listener overrides nothing, so only the interface's default methods run; the
        // returned recovery key is reused below to recover.
        val key = encryption.enableRecovery(object : EnableRecoveryProgressListener {})
        assertEquals(RecoveryState.ENABLED, encryption.recoveryState())
        assertEquals(VerificationState.VERIFIED, encryption.verificationState())
        encryption.recoverAndFixBackup(key)
        // A string that is not the key enableRecovery returned is rejected with RecoveryException.
        assertThrows(RecoveryException::class.java) { runBlocking { encryption.recoverAndFixBackup("wrong") } }
        // Resetting hands out a new recovery key, so it must differ from the first one.
        assertNotEquals(key, encryption.resetRecoveryKey())
        encryption.disableRecovery()
        assertEquals(RecoveryState.DISABLED, encryption.recoveryState())
        assertThrows(SteadyStateException::class.java) { runBlocking { encryption.waitForBackupUploadSteadyState(null) } }
    }

    @Test
    fun keysAreReturned(): Unit = runBlocking {
        val encryption = encryption()
        val curve = encryption.curve25519Key()!!
        assertEquals(43, curve.length)
        assertNotEquals(curve, encryption.ed25519Key())
        // A second read gives the same curve key, so the key stays fixed for the client's life.
        assertEquals(curve, encryption.curve25519Key())
    }
}
