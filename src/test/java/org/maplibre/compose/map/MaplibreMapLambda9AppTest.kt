/*
 * Checks three MaplibreMapLambda9 instances, each built with its captured values and invoked
 * directly as a function: a home tab tap handler, a markdown editor update and a text tap handler.
 * Each test builds the state the instance reads, calls it one or more times, and compares the
 * results in one list assertion so a failure shows every value at once.
 */
package org.maplibre.compose.map

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.EnterAlwaysScrollBehavior
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import io.element.android.features.home.impl.HomeEvent
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.home.impl.HomeState
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.wysiwyg.compose.RichTextEditorStyle
import io.element.android.x.intent.SafeUriHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaplibreMapLambda9AppTest {
    @Test
    fun tappingTheSelectedHomeTabScrollsItsListToTheTopAndAnotherTabIsSelected() {
        val events = mutableListOf<HomeEvent>()
        // Every HomeEvent the state emits is recorded in events, which the second tap checks.
        val state = HomeState(HomeNavigationBarItem.Spaces, RoomListState(emptyList(), null) {}, emptyList()) { events.add(it) }
        val chats = LazyListState(5)
        val spaces = LazyListState(7)
        // Starting from -40 lets the assertion see the offset reset to 0f.
        val behavior = EnterAlwaysScrollBehavior().apply { this.state.heightOffset = -40f }
        val onTap = MaplibreMapLambda9(state, chats, spaces, CoroutineScope(Dispatchers.Unconfined), behavior, 7)
        // Spaces is already selected, so this tap acts on the spaces list alone: it scrolls from 7
        // to 0 and resets the offset, chats stays at 5, and no event is sent, as the events check
        // after the next tap shows.
        onTap(HomeNavigationBarItem.Spaces)
        assertEquals(listOf<Any>(5, 0, 0f), listOf(chats.firstVisibleItemIndex, spaces.firstVisibleItemIndex, behavior.state.heightOffset))
        // Tapping an item other than the selected one sends a selection event for that item.
        onTap(HomeNavigationBarItem.Chats)
        assertEquals(listOf(HomeEvent.SelectHomeNavigationBarItem(HomeNavigationBarItem.Chats)), events)
    }

    @Test
    fun markdownEditorShowsTheStateTextOnceKeepsAValidSelectionAndSendsEnter() {
        val view = MarkdownEditText(RuntimeEnvironment.getApplication())
        val state = MarkdownTextEditorState("hello")
        // The cursor starts at 5, the end of hello.
        state.selection = 5..5
        var entered = 0
        val sync = MaplibreMapLambda9("Composer", RichTextEditorStyle(), state, MentionSpanUpdater(), { entered++ }, 15)
        // The first sync shows the state's text and marks it displayed, which the false for
        // needsDisplaying checks.
        sync(view)
        // The view's own edit stays (the state's text is shown once) and moves the cursor to 6; 3..9 lies past the end.
        view.editableText.append("!")
        state.selection = 3..9
        sync(view)
        // The Enter key must reach the lambda passed above, making entered 1, and the first
        // argument becomes the view's content description.
        view.onKeyDown(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf<Any>("hello!", false, 6, "Composer", 1), listOf(view.text.toString(), state.text.needsDisplaying, view.selectionStart, view.contentDescription, entered))
    }

    @Test
    fun aTapOnALinkOpensItsUrlAndATapElsewhereRunsTheClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The link range 4 to 9 covers the last five characters of the nine-character text.
        val text = AnnotatedString("see x.org", listOf(AnnotatedString.Range(LinkAnnotation.Url("https://x.org"), 4, 9)))
        var clicks = 0
        val layout = mutableStateOf<TextLayoutResult?>(TextLayoutResult(MultiParagraph(9)))
        val onTap = MaplibreMapLambda9(layout, text, "URL", { clicks++ }, SafeUriHandler(activity), 13)
        // The tap at x 60 lands in the link range and starts one view intent for its URL; the tap
        // at x 10 lands before it and counts as a click.
        onTap(Offset(60f, 5f))
        onTap(Offset(10f, 5f))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(listOf<Any?>(Intent.ACTION_VIEW, "https://x.org", 1), listOf(opened.action, opened.dataString, clicks))
    }
}
