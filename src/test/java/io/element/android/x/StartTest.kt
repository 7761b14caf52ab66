package io.element.android.x

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: launches the application and MainActivity under Robolectric, prints the sign-in form, signs in, prints the first run's question, answers it and prints the home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun start() {
        val screen = AppScreen()
        println(screen.text())
        assertTrue(screen.text().contains("Button \"Sign in\""))
        screen.type("User id", "@ann:example.org")
        screen.click("Sign in")
        println(screen.text())
        screen.click("Not now")
        println(screen.text())
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }
}
