package io.element.android.features.ftue.impl

import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FtueFlowNodeTest {
    @Test
    fun `the first sign-in asks the analytics opt-in, OK keeps the consent and opens the home, where the next start goes`() {
        val screen = AppScreen()
        screen.type("User id", "@ann:example.org")
        screen.click("Sign in")
        assertTrue(screen.text().contains("Help improve the app"))
        assertTrue(screen.text().contains("Button \"Not now\""))
        assertFalse(screen.text().contains("CheckBox \"Chats\""))
        screen.click("OK")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
        assertEquals(true, DefaultAppPreferencesStore(null, DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())).analyticsConsent())
        assertTrue(AppScreen().text().contains("CheckBox \"Chats\""))
    }
}
