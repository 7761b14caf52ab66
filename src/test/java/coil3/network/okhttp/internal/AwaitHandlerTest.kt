/*
 * Runs the bodies that AwaitHandler picks by an integer id, each against the receiver given at
 * construction, with the invoke argument as the body's input. The tests cover cancelling a network
 * call and a cancellation signal, looking up built-in classes, and caching a class's default type.
 * They also cover forwarding reported members, treating Tab and Enter keys as focus moves,
 * navigating from room details when leaving a room, and reference-counted release of images in a
 * map style.
 */
package coil3.network.okhttp.internal

import android.graphics.Bitmap
import android.os.CancellationSignal
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.Data
import com.fendetor.appyx.navmodel.backstack.`BackStack$State`
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.roomdetails.impl.RoomDetailsNode
import io.element.android.libraries.matrix.api.core.RoomId
import com.fendetor.appyx.core.modality.BuildContext
import org.jsoup.nodes.Printer
import org.maplibre.compose.expressions.ast.BitmapLiteral
import org.maplibre.compose.layers.LayerPropertyCompiler
import org.maplibre.compose.style.ImageManager
import org.maplibre.compose.style.SafeStyle
import org.maplibre.compose.style.StyleNode
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractClassDescriptor1
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleAwareClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils1
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import okhttp3.internal.connection.RealCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AwaitHandlerTest {
    @Test
    fun cancelBodiesCancelTheirReceivers() {
        val call = RealCall()
        // Bodies 0 and 16 ignore their argument, so null is passed; each only cancels its
        // receiver.
        AwaitHandler(0, call).invoke(null)
        assertTrue(call.canceled)
        val signal = CancellationSignal()
        AwaitHandler(16, signal).invoke(null)
        assertTrue(signal.isCanceled)
    }

    @Test
    fun builtInClassLookupDefaultTypeAndVisibilityReport() {
        val module = ModuleDescriptor()
        // The built-ins package scope is filled with one class named Int and one classifier named
        // Alias that is not a class, so lookup can be tested in both cases.
        val int = ModuleAwareClassDescriptor(Name.identifier("Int"))
        val classifiers = module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).memberScope.classifiers
        classifiers[int.name] = int
        classifiers[Name.identifier("Alias")] = ClassifierDescriptor(Name.identifier("Alias"))
        val lookup = AwaitHandler(17, KotlinBuiltIns(module))
        assertSame(int, lookup.invoke(Name.identifier("Int")))
        // An unknown name fails with an AssertionError that names the fully qualified kotlin.Nope.
        assertEquals("Built-in class kotlin.Nope is not found", assertThrows(AssertionError::class.java) { lookup.invoke(Name.identifier("Nope")) }.message)
        // A classifier that is found but is not a class is also rejected with AssertionError.
        assertThrows(AssertionError::class.java) { lookup.invoke(Name.identifier("Alias")) }

        val type = AwaitHandler(18, AbstractClassDescriptor1(int)).invoke(KotlinTypeRefiner.Default.INSTANCE) as SimpleType
        assertSame(int, type.classifier)
        // A new wrapper over the same class still yields the identical SimpleType, so the test
        // expects the default type to be kept beyond a single wrapper instance.
        assertSame(type, AwaitHandler(18, AbstractClassDescriptor1(int)).invoke(KotlinTypeRefiner.Default.INSTANCE))

        val reported = mutableListOf<CallableMemberDescriptor>()
        val report = AwaitHandler(19, DescriptorResolverUtils1 { reported.add(it) })
        val member = CallableMemberDescriptor()
        report.invoke(member)
        assertEquals(listOf(member), reported)
        // Body 19 requires a non-null member; null throws IllegalArgumentException instead of
        // reaching the callback.
        assertThrows(IllegalArgumentException::class.java) { report.invoke(null) }
    }

    @Test
    fun tabAndEnterMoveFocusDownOnKeyUpAndAreConsumed() {
        val owner = FocusOwnerImpl()
        val keys = AwaitHandler(15, owner)
        // Tab on key-down is consumed and records no move.
        assertEquals(true, keys.invoke(KeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_TAB))))
        assertEquals(true, keys.invoke(KeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER))))
        assertEquals(false, keys.invoke(KeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_A))))
        // Only the Enter key-up recorded a move, with value 6; the unhandled key A returned false
        // and moved nothing.
        assertEquals(listOf(6), owner.moves)
    }

    @Test
    fun leavingRoomDetailsPushesOwnerSelectionAndImageEntriesGoWithTheirLastUser() {
        val flow = RoomDetailsFlowNode(BuildContext(), emptyList())
        // Body 11 goes through the room details callback into the flow node, which pushes a target
        // onto the flow's back stack.
        AwaitHandler(11, RoomDetailsNode(BuildContext(), listOf(RoomDetailsFlowNodeResolveRoomDetailsCallback1(flow)))).invoke(RoomId("!r:x"))
        // The push stashes the previous top and makes the new element active.
        assertEquals(listOf(`BackStack$State`.STASHED, `BackStack$State`.ACTIVE), flow.backstack.elements.map { it.targetState })
        assertEquals(RoomDetailsFlowNode.NavTarget.SelectNewOwnersWhenLeaving, flow.backstack.elements.last().key.navTarget)

        val style = StyleNode(SafeStyle(Printer(0), null))
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val key = ImageManager.BitmapKey(bitmap)
        // The key starts with an image id and a use count of 2, kept in the counts map reached
        // through baseUrl.
        style.imageManager.imageIds[key] = "image-1"
        (style.imageManager.baseUrl as Data.Builder).counts[key] = 2
        val release = AwaitHandler(20, LayerPropertyCompiler(style, Density(1f), LayoutDirection.Ltr))
        // The first release lowers the count to 1, so the image id stays; the second release drops
        // it to 0 and removes the entry.
        release.invoke(BitmapLiteral(bitmap))
        assertEquals("image-1", style.imageManager.imageIds[key])
        release.invoke(BitmapLiteral(bitmap))
        assertTrue(style.imageManager.imageIds.isEmpty())
    }
}
