/*
 * Drives the screen lock's PIN through the app under Robolectric: setting it in settings, being
 * asked for it when a new AppScreen opens, and the sign-out that follows a forgotten PIN or too
 * many wrong ones. Each new AppScreen in a test stands for the app opening again over the same
 * stored data, so a PIN set through one screen is asked for by the next. The unlock screen appears
 * after background work, so those checks poll the screen text with await rather than reading it
 * once. The stored state is also checked directly through the preferences store the lock screen
 * uses.
 */
package io.element.android.features.lockscreen.impl

import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    /** Asserts that the screen shows [text] once the work it waits on is done (within two seconds). */
    private fun AppScreen.await(text: String) {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, idling the screen after each
        // sleep so finished background work reaches it.
        repeat(200) { if (text !in text()) Thread.sleep(10).also { idle() } }
        // The failure message is the whole screen text, which shows what was there instead.
        assertTrue(text(), text in text())
    }

    /** Signs in and sets the PIN 1234 through the screen lock settings, declining biometric unlock. */
    private fun signInWithPin() = AppScreen().apply {
        // The PIN is typed twice, once to choose it and once to confirm it, as the lock screen's
        // flow asks.
        signIn()
        click("Settings")
        click("Screen lock")
        type("PIN", "1234")
        type("PIN", "1234")
        click("I'd rather use PIN")
    }

    @Test
    fun `A PIN set after a mismatched confirmation is asked for when the app opens again, and Forgot PIN signs out`() {
        val screen = AppScreen().apply { signIn() }
        screen.click("Settings")
        screen.click("Screen lock")
        screen.type("PIN", "1234")
        assertTrue(screen.text().contains("TextView \"Confirm your PIN\""))
        screen.type("PIN", "4321")
        assertTrue(screen.text().contains("TextView \"The PINs don't match, choose your PIN again\""))
        screen.type("PIN", "1234")
        screen.type("PIN", "1234")
        screen.click("I'd rather use PIN")
        // A fresh store over the same application reads back what the settings flow saved.
        val store = PreferencesLockScreenStore(DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication()))
        assertFalse(store.isBiometricUnlockAllowed())
        // The stored code differs from the typed PIN.
        assertNotEquals("1234", store.getEncryptedCode())
        screen.click("Screen lock")
        assertTrue(screen.text().contains("Button \"Change PIN\"") && screen.text().contains("Button \"Remove PIN\""))

        val again = AppScreen()
        again.await("TextView \"Enter your PIN\"")
        again.type("PIN", "4321")
        // One wrong PIN leaves two attempts, so three are allowed in all.
        assertTrue(again.text().contains("TextView \"Wrong PIN. 2 attempts left\""))
        again.type("PIN", "1234")
        assertTrue(again.text().contains("Button \"Settings\""))

        val third = AppScreen()
        third.await("TextView \"Enter your PIN\"")
        // Forgot PIN leads to the sign-in screen, and signing in again reaches the home.
        third.click("Forgot PIN?")
        third.await("Button \"Sign in\"")
        third.signIn()
        assertTrue(third.text().contains("Button \"Settings\""))
    }

    @Test
    fun `The last wrong PIN signs out, and a removed PIN is no longer asked for`() {
        signInWithPin()
        val again = AppScreen()
        again.await("TextView \"Enter your PIN\"")
        // Three wrong PINs in a row: after the second one attempt is left, and the third signs the
        // user out.
        again.type("PIN", "0000")
        again.type("PIN", "1111")
        assertTrue(again.text().contains("TextView \"Wrong PIN. 1 attempts left\""))
        again.type("PIN", "2222")
        again.await("Button \"Sign in\"")

        // Setting a PIN again and removing it means the next opening goes straight to the home.
        signInWithPin().apply {
            click("Screen lock")
            click("Remove PIN")
        }
        AppScreen().await("Button \"Settings\"")
    }

    @Test
    fun `After a sign-out from Settings the next user reaches the home without the last user's PIN`() {
        // After the sign-out, a different user signing in reaches the home with no PIN prompt, so
        // the last user's PIN no longer applies.
        signInWithPin().apply {
            click("Sign out")
            click("Sign out")
            await("Button \"Sign in\"")
            signIn("@bob:example.org")
            await("Button \"Settings\"")
        }
    }
}
