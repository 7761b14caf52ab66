/*
 * Checks that a ClientBuilder given every optional setting in one chain builds a working client,
 * and that building fails with a fixed message when neither a homeserver URL nor a server name was
 * set. Each test builds its own client, so state from one does not carry into the other.
 */
package org.gallarel.rustcomponents.sdk

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import uniffi.matrix_sdk_crypto.CollectStrategy
import uniffi.matrix_sdk_crypto.DecryptionSettings

class ClientBuilderTest {
    @Test
    fun chainedSettingsBuildAClient(): Unit = runBlocking {
        val client = ClientBuilder().serverName("example.org").userAgent("tests").proxy("http://localhost:8080")
            .inMemoryStore().threadsEnabled(true).crossProcessLockConfig().dmRoomDefinition()
            .decryptionSettings(DecryptionSettings()).roomKeyRecipientStrategy(CollectStrategy())
            .withSearchIndexStore("index", null).autoEnableBackups().build()
        assertNotEquals(0L, client.handle)
        // The built client keeps the auto-enable-backups setting of the chain.
        assertEquals(BackupState.ENABLED, client.encryption().backupState())
    }

    @Test
    fun buildWithoutServerFails() {
        // Only a user agent is set, so the builder has neither of its two ways to reach a server.
        val error = assertThrows(ClientBuildException::class.java) { runBlocking { ClientBuilder().userAgent("tests").build() } }
        assertEquals("no homeserver URL or server name was set", error.message)
    }
}
