/*
 * Exercises Worker.startWork and a set of small bodies that `Worker$$ExternalSyntheticLambda0`
 * picks by an integer id and runs against a receiver, all under Robolectric's application context.
 * Each test builds real receivers such as databases, caches, decoders and stores, then runs one
 * body through the run helper or directly, and checks either the receiver's state or the returned
 * value. The enqueue test depends on its order of steps. A chain is enqueued first, and then a
 * cyclic chain must be rejected without changing the stored flags. Finally one pending job is
 * cancelled before rescheduling brings both jobs back.
 */
package androidx.work

import android.app.ActivityManager
import android.graphics.Bitmap
import androidx.compose.runtime.retain.ManagedRetainedValuesStore
import androidx.compose.runtime.retain.`ManagedRetainedValuesStore$retainedValuesStore$1`
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.`LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry`
import androidx.compose.ui.spatial.RectManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import coil3.BitmapImage
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.navmodel.backstack.BackStack
import com.fendetor.appyx.core.navigation.transition.ModifierTransitionHandler
import com.fendetor.appyx.core.state.MutableSavedStateMapImpl
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.ImageSource
import coil3.gif.GifDecoder
import coil3.request.Options
import coil3.size.`Dimension$Pixels`
import coil3.size.Scale
import coil3.size.Size
import coil3.svg.SvgDecoder
import java.io.ByteArrayOutputStream
import okio.BufferedSource
import android.app.job.JobScheduler
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.biometric.BiometricManager
import androidx.datastore.core.FileStorage
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.concurrent.FileLock
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.core.ConsumerAdapter
import androidx.window.core.Version
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.disk.RealDiskCache
import coil3.memory.RealMemoryCache
import java.io.File
import java.math.BigInteger
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WorkerTest {
    /**
     * Robolectric's application is shared by every test here as the context for system services
     * and file locations.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The id picks which body runs, and the receiver is what that body acts on; the result is
     * returned untyped, so callers cast it to what they expect.
     */
    private fun run(id: Int, receiver: Any) = `Worker$$ExternalSyntheticLambda0`(id, receiver).invoke()

    @Test
    fun startWorkRunsDoWorkOnTheBackgroundExecutor() {
        // A single-thread executor handed in through WorkerParameters makes doWork run away from
        // the test thread; it is shut down at the end so no thread outlives the test.
        val executor = Executors.newSingleThreadExecutor()
        val worker = object : Worker(context, WorkerParameters(executor)) {
            // The output is the name of the thread doWork ran on, so the test can compare it with
            // its own thread.
            override fun doWork() = `ListenableWorker$Result$Success`(Thread.currentThread().name)
        }
        val result = worker.startWork().get() as `ListenableWorker$Result$Success`
        assertNotEquals(Thread.currentThread().name, result.outputData)
        // The test expects the foreground-info future to fail, and get() wraps that failure in
        // ExecutionException.
        assertThrows(ExecutionException::class.java) { worker.foregroundInfoAsync.get() }
        executor.shutdown()
    }

    @Test
    fun enqueueChecksForCyclesThenEnqueuesAndSchedulesAndRescheduleStartsOver() {
        val database = WorkDatabase()
        // A single SystemJobScheduler is registered, so every scheduled id should appear as
        // exactly one pending JobScheduler job.
        val manager = WorkManagerImpl(context, Configuration(), database, listOf(SystemJobScheduler(context)))
        val parent = WorkContinuationImpl(manager, listOf("a"), emptyList())
        // The child continuation depends on the parent, so enqueuing the child must also enqueue
        // "a".
        val child = WorkContinuationImpl(manager, listOf("b"), listOf(parent))
        // Body 15 enqueues the whole chain and returns Unit; both ids end up flagged true and two
        // jobs are pending.
        assertEquals(kotlin.Unit, `Worker$$ExternalSyntheticLambda0`(15, child).invoke())
        assertEquals(mapOf("a" to true, "b" to true), database.scheduledById)
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        assertEquals(2, jobs.allPendingJobs.size)

        // Parent and child share the id "c", which makes the chain cyclic.
        val cyclic = WorkContinuationImpl(manager, listOf("c"), listOf(WorkContinuationImpl(manager, listOf("c"), emptyList())))
        val error = assertThrows(IllegalStateException::class.java) { `Worker$$ExternalSyntheticLambda0`(15, cyclic).invoke() }
        assertTrue(error.message!!.startsWith("WorkContinuation has cycles"))
        // The cycle is detected before anything is written, so only "a" and "b" remain stored.
        assertEquals(setOf("a", "b"), database.scheduledById.keys)

        // Cancelling one job leaves a scheduled id without a pending job; body 16 on the manager
        // must reschedule it, bringing the count back to 2.
        jobs.cancel(jobs.allPendingJobs.first().id)
        `Worker$$ExternalSyntheticLambda0`(16, manager).invoke()
        assertEquals(2, jobs.allPendingJobs.size)
        assertTrue(database.scheduledById.values.all { it })
    }

    @Test
    fun libraryBodiesComputeFromTheirReceivers() {
        // Body 3 returns the view's InputMethodManager.
        assertTrue(run(3, BiometricManager(View(context))) is InputMethodManager)

        // The absolute path is registered because body 7 removes the file by that same form, which
        // leaves the set empty.
        FileStorage.activeFiles.add(File("/data/a.pb").absolutePath)
        run(7, File("/data/a.pb"))
        assertTrue(FileStorage.activeFiles.isEmpty())

        // In compatibility mode with no database attached, body 9 reports false; after body 10
        // supplies an SQLiteDatabase from the FileLock, it reports true.
        val room = RoomDatabase().apply { compatibilityMode = true }
        assertEquals(false, run(9, InvalidationTracker(room)))
        room.database = run(10, FileLock()) as SQLiteDatabase
        assertEquals(true, run(9, InvalidationTracker(room)))

        val callback = object : FrameworkSQLiteOpenHelper.Callback {
            override fun getVersion() = 1
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // With these flags the helper built by body 12 places "app.db" under noBackupFilesDir, not
        // the default database directory.
        val settings = FrameworkSQLiteOpenHelper(context, "app.db", callback, true, false).apply { writeAheadLoggingEnabled = true }
        val helper = run(12, settings) as android.database.sqlite.SQLiteOpenHelper
        assertEquals(File(context.noBackupFilesDir, "app.db").absolutePath, helper.databaseName)

        // Body 13 loads a class through the given loader, and with the test's own loader the test
        // expects ClassNotFoundException.
        assertThrows(ClassNotFoundException::class.java) { run(13, ConsumerAdapter(javaClass.classLoader!!)) }
        // Version packs major, minor and patch into one BigInteger: 1 shifted left 64 bits, 2
        // shifted left 32 bits, and 3 in the low bits.
        assertEquals(BigInteger.ONE.shiftLeft(64).or(BigInteger.valueOf(2L shl 32)).or(BigInteger.valueOf(3)), run(14, Version(1, 2, 3)))
        // Body 17 wraps the pair in a one-element list.
        assertEquals(listOf(1 to 2), run(17, 1 to 2))

        // memoryClass is in megabytes, so the strong cache limit is 20% of it in bytes; for
        // example, 16 gives 0.2 × 16 × 1048576 = 3355443.2, truncated to 3355443.
        val memoryClass = context.getSystemService(ActivityManager::class.java)!!.memoryClass
        val cache = run(18, ImageLoader.Builder(context, null, null, null)) as RealMemoryCache
        assertEquals((0.2 * (memoryClass * 1048576L)).toLong(), cache.strongMemoryCache.maxSize)
        // The memory cache and its strong cache share one weak cache instance.
        assertSame(cache.weakMemoryCache, cache.strongMemoryCache.weakMemoryCache)

        val disk = RealDiskCache(context.cacheDir, 10)
        // Body 21 returns the instance from the lazy disk cache in the loader's options, not a
        // copy.
        assertSame(disk, run(21, RealImageLoader(RealImageLoader.Options(lazy { disk }))))
    }

    @Test
    fun lifecycleAndImageDecodingBodies() {
        val store = ViewModelStore()
        val owner = object : ViewModelStoreOwner { override fun getViewModelStore() = store }
        // Body 8 returns the same instance on repeated calls for one owner, because the owner's
        // single ViewModelStore backs it.
        assertSame(run(8, owner), run(8, owner))
        val lifecycle = Lifecycle()
        run(11, object : SavedStateRegistryOwner { override fun getLifecycle() = lifecycle })
        // Body 11 adds exactly one observer, a Recreator, to the owner's lifecycle.
        assertTrue(lifecycle.observers.single() is Recreator)

        // Both helpers build fresh inputs for each decode: a buffered source over the bytes, and
        // Options with any extras given as key/value pairs.
        fun source(bytes: ByteArray) = ImageSource(BufferedSource(bytes.inputStream()))
        fun options(size: Size, scale: Scale, vararg extras: Pair<coil3.`Extras$Key`, Any?>) = Options(context, size, scale, mapOf(*extras))
        // A real 3 by 2 PNG is encoded so that the bitmap decoder in body 19 has valid input; at
        // Size.ORIGINAL the width stays 3.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val decoded = run(19, BitmapFactoryDecoder(source(png), options(Size.ORIGINAL, Scale.FIT))) as DecodeResult
        assertEquals(3, (decoded.image as BitmapImage).bitmap.width)
        // A bare GIF header with no image data makes body 20 fail with this message.
        assertEquals("Failed to decode GIF.", assertThrows(IllegalStateException::class.java) { run(20, GifDecoder(source("GIF89a".toByteArray()), options(Size.ORIGINAL, Scale.FIT))) }.message)

        // The 2f passed to SvgDecoder scales intrinsic sizes: with Size.ORIGINAL, a 30 by 20
        // document becomes 60 by 40.
        fun svg(text: String, size: Size, scale: Scale, vararg extras: Pair<coil3.`Extras$Key`, Any?>) =
            run(23, SvgDecoder(source(text.toByteArray()), options(size, scale, *extras)) { 2f }) as DecodeResult?
        val box = Size(`Dimension$Pixels`(200), `Dimension$Pixels`(200))
        val viewBox = """<svg width="100" height="50" viewBox="0 0 100 50"></svg>"""
        // FIT into 200 by 200 scales the 100 by 50 viewBox by min(2, 4) = 2, giving 200 by 100;
        // the CSS extra must not break decoding.
        val fit = svg(viewBox, box, Scale.FIT, coil3.svg.ImageRequests_androidKt.cssKey to "path { fill: red }")!!
        assertEquals(200 to 100, (fit.image as BitmapImage).bitmap.let { it.width to it.height })
        assertTrue(fit.isSampled)
        // FILL takes max(2, 4) = 4 instead, giving 400 by 200.
        assertEquals(400 to 200, (svg(viewBox, box, Scale.FILL)!!.image as BitmapImage).bitmap.let { it.width to it.height })
        assertEquals(60 to 40, (svg("""<svg width="30" height="20"/>""", Size.ORIGINAL, Scale.FIT)!!.image as BitmapImage).bitmap.let { it.width to it.height })
        // A root element that is not svg is rejected as an empty SVG document.
        assertEquals("SVG document is empty", assertThrows(IllegalArgumentException::class.java) { svg("<html/>", box, Scale.FIT) }.message)
    }

    @Test
    fun composeAndNavigationBodiesActOnTheirReceivers() {
        val store = ManagedRetainedValuesStore().apply { exitedValues.add("left") }
        val entry = `LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry`(`ManagedRetainedValuesStore$retainedValuesStore$1`(store))
        // Body 1 marks the store's content as composed and clears its exited values; a second call
        // while it is composed throws.
        run(1, entry)
        assertTrue(store.isContentComposed && store.exitedValues.isEmpty())
        assertThrows(IllegalStateException::class.java) { run(1, entry) }

        val seen = mutableListOf<String>()
        // Setting a dispatch token and a callback lets the test see that body 2 runs the callbacks
        // and then clears the token to null.
        val rects = RectManager().apply { dispatchToken = Any(); callbacks.add { seen.add("positioned") } }
        run(2, rects)
        assertEquals(listOf("positioned"), seen)
        assertEquals(null, rects.dispatchToken)

        // Body 24 reads the identifier from the BuildContext's saved map and throws
        // IllegalStateException when it is absent.
        assertEquals("id", run(24, BuildContext(mapOf("build.context.identifier" to "id"))))
        assertThrows(IllegalStateException::class.java) { run(24, BuildContext(emptyMap())) }
        // Body 27 adds a single clipToBounds element when the handler's flag is true, and
        // otherwise returns the bare Modifier companion.
        assertEquals(listOf(Modifier.Element("clipToBounds", null)), (run(27, ModifierTransitionHandler(true)) as Modifier).elements)
        assertSame(Modifier, run(27, ModifierTransitionHandler(false)))
        val saved = MutableSavedStateMapImpl()
        // Body 28 returns the backing map and sets the lock flag.
        assertSame(saved.map, run(28, saved))
        assertTrue(saved.lock)

        val backStack = BackStack("root", null)
        // A back stack holding only its root has nothing to pop, so the handler's flow first emits
        // false.
        assertEquals(false, runBlocking { (run(29, backStack.backPressHandler!!) as Flow<*>).first() })
    }
}
