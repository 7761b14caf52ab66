package coil3.network.okhttp.internal

import android.os.CancellationSignal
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
        AwaitHandler(0, call).invoke(null)
        assertTrue(call.canceled)
        val signal = CancellationSignal()
        AwaitHandler(16, signal).invoke(null)
        assertTrue(signal.isCanceled)
    }

    @Test
    fun builtInClassLookupDefaultTypeAndVisibilityReport() {
        val module = ModuleDescriptor()
        val int = ModuleAwareClassDescriptor(Name.identifier("Int"))
        val classifiers = module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).memberScope.classifiers
        classifiers[int.name] = int
        classifiers[Name.identifier("Alias")] = ClassifierDescriptor(Name.identifier("Alias"))
        val lookup = AwaitHandler(17, KotlinBuiltIns(module))
        assertSame(int, lookup.invoke(Name.identifier("Int")))
        assertEquals("Built-in class kotlin.Nope is not found", assertThrows(AssertionError::class.java) { lookup.invoke(Name.identifier("Nope")) }.message)
        assertThrows(AssertionError::class.java) { lookup.invoke(Name.identifier("Alias")) }

        val type = AwaitHandler(18, AbstractClassDescriptor1(int)).invoke(KotlinTypeRefiner.Default.INSTANCE) as SimpleType
        assertSame(int, type.classifier)
        assertSame(type, AwaitHandler(18, AbstractClassDescriptor1(int)).invoke(KotlinTypeRefiner.Default.INSTANCE))

        val reported = mutableListOf<CallableMemberDescriptor>()
        val report = AwaitHandler(19, DescriptorResolverUtils1 { reported.add(it) })
        val member = CallableMemberDescriptor()
        report.invoke(member)
        assertEquals(listOf(member), reported)
        assertThrows(IllegalArgumentException::class.java) { report.invoke(null) }
    }
}
