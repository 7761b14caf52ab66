/*
 * Runs one of many deferred computations against a single captured receiver, chosen by an integer
 * class id; the receiver's expected type depends on that id. Ids 0 to 28 each have their own
 * branch, and every other id takes the default branch. The branches cover worker execution, work
 * enqueueing and rescheduling, database and window-extension setup, Compose helpers, GIF and SVG
 * decoding, cache creation and navigation state flows. Callers build the object with an id and a
 * receiver, then call invoke, which runs the matching branch in full on each call. The object
 * keeps no state beyond its two fields, and any throwable a branch raises leaves invoke unwrapped
 * through sneakyThrow.
 */
package androidx.work;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.RectF;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.biometric.BiometricManager;
import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.retain.ManagedRetainedValuesStore;
import androidx.compose.runtime.retain.impl.PreconditionsKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.platform.LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry;
import androidx.compose.ui.spatial.RectManager;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.compose.ui.text.platform.style.ShaderBrushSpan;
import androidx.compose.ui.window.PopupLayout;
import androidx.datastore.core.FileStorage;
import androidx.fragment.app.Fragment$$ExternalSyntheticBUOutline0;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.WeakReference;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.concurrent.FileLock;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper$OpenHelper;
import androidx.window.core.ConsumerAdapter;
import androidx.window.core.Version;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemjob.JobSchedulerExtKt;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.utils.EnqueueRunnable;
import androidx.work.impl.utils.EnqueueUtilsKt;

import coil3.BitmapImage;
import coil3.Extras$Key;
import coil3.ImageLoader;
import coil3.RealImageLoader;
import coil3.UriKt;
import coil3.decode.BitmapFactoryDecoder;
import coil3.decode.DecodeResult;
import coil3.decode.DecodeUtils;
import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;
import coil3.decode.ImageSource;
import coil3.disk.RealDiskCache;
import coil3.gif.GifDecoder;
import coil3.gif.ImageRequestsKt;
import coil3.gif.MovieDrawable;
import coil3.gif.PixelOpacity;
import coil3.gif.internal.UtilsKt$animatable2CompatCallbackOf$1;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.network.okhttp.internal.CallFactoryNetworkClient;
import coil3.request.ImageRequests_androidKt;
import coil3.request.Options;
import coil3.size.Dimension;
import coil3.size.Dimension$Pixels;
import coil3.size.Scale;
import coil3.svg.Svg$Parser$Companion$DEFAULT$1;
import coil3.svg.Svg$ViewBox;
import coil3.svg.SvgDecoder;
import coil3.svg.SvgImage;
import coil3.svg.internal.AndroidSvg;
import coil3.util.BitmapsKt;

import com.fendetor.appyx.core.FlowExtKt$mapState$$inlined$map$1;
import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.navigation.BaseNavModel;
import com.fendetor.appyx.core.navigation.model.permanent.PermanentNavModel;
import com.fendetor.appyx.core.navigation.transition.ModifierTransitionHandler;
import com.fendetor.appyx.core.state.MutableSavedStateMapImpl;
import com.fendetor.appyx.navmodel.backstack.backpresshandler.PopBackPressHandler;
import com.caverock.androidsvg.CSSParser;
import com.caverock.androidsvg.CSSParser$CSSTextScanner;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVG$Box;
import com.caverock.androidsvg.SVG$Svg;
import com.caverock.androidsvg.SVG$SvgViewBoxContainer;
import com.caverock.androidsvg.SVGParser;
import com.dranolio.flowredux.sideeffects.OnAction$asSubAction$$inlined$mapNotNull$1;
import com.belsavo.util.JavaTools;

import io.element.android.wysiwyg.EditorEditText$$ExternalSyntheticLambda0;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.internal.ContextScope;

import okhttp3.Call$Factory;
import okhttp3.internal.Tags;
import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda0;

import okio.BufferedSource;
import okio.PriorityQueue;

/**
 * Shared deferred body: the class id selects which computation runs for the captured receiver.
 */
public final class Worker$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Picks the branch in invoke. For example, 29 or -1 falls through to the default branch.
     */
    public final int classId;
    /**
     * Each branch casts this object to its own expected type, so a receiver of the wrong type only
     * fails with a ClassCastException once invoke runs, not at construction.
     */
    public final Object receiver;

    /**
     * Only stores both values. No work happens until invoke is called, and each call reruns the
     * selected branch.
     */
    public Worker$$ExternalSyntheticLambda0(int classId, Object receiver) {
        this.classId = classId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // A single try covers the whole switch, so checked exceptions from any branch, such as the
        // class loading in case 13, reach the catch below unwrapped.
        try {
            // Starts as null and is assigned only in case 24, whose early return hands back this
            // null value when the saved identifier is missing.
            String identifier = null;
            switch (classId) {
                case 0:
                    // Calls the worker's doWork synchronously on whatever thread calls invoke, and
                    // returns its result unchanged.
                    return ((Worker) receiver).doWork();
                case 1:
                    {
                        ManagedRetainedValuesStore store = (ManagedRetainedValuesStore) ((LifecycleRetainedValuesStoreOwner$RetainedValuesStoreEntry) receiver)._retainedValuesStore.this$0;
                        // A disposed store is left untouched, and the branch still yields Unit.
                        if (!store.isDisposed) {
                            if (store.isContentComposed) {
                                // Reaching this with isContentComposed already true means the
                                // store is entering a composition while still marked as composed.
                                PreconditionsKt.throwIllegalStateException("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                            }
                            // The purge runs before isContentComposed is set, so it happens while
                            // the store still counts as outside any composition.
                            store.purgeUnusedExitedValues();
                            store.isContentComposed = true;
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        RectManager rectManager = (RectManager) receiver;
                        // The token is cleared before any callback runs, so code that reads
                        // dispatchToken during dispatch sees no pending dispatch.
                        rectManager.dispatchToken = null;
                        Trace.beginSection("OnPositionedDispatch");
                        try {
                            rectManager.dispatchCallbacks();
                        } finally {
                            Trace.endSection();
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        // The service is looked up through the context of the View held in
                        // mInjector.
                        Object systemService = ((View) ((BiometricManager) receiver).mInjector).getContext()
                                .getSystemService("input_method");
                        // getClass works as a null check here: a missing service throws
                        // NullPointerException rather than returning null.
                        systemService.getClass();
                        return (InputMethodManager) systemService;
                    }
                case 4:
                    {
                        TextInputServiceAndroid textInputService = (TextInputServiceAndroid) receiver;
                        // A new connection is built on every call for the service's view. The
                        // false argument is BaseInputConnection's fullEditor flag.
                        return new BaseInputConnection(textInputService.view, false);
                    }
                case 5:
                    {
                        ShaderBrushSpan shaderBrushSpan = (ShaderBrushSpan) receiver;
                        // Returns null when the size is unspecified or has zero or negative width
                        // or height, so no shader is built for an empty area. Otherwise the brush
                        // creates a shader for the packed size.
                        ParcelableSnapshotMutableState sizeState = shaderBrushSpan.size$delegate;
                        // 9205357640488583168L is the packed value of an unspecified size
                        return ((Size) sizeState.getValue()).packedValue == 9205357640488583168L
                                || Size.isEmpty_impl(((Size) sizeState.getValue()).packedValue) ? null
                                : shaderBrushSpan.shaderBrush.createShader_uvyYCjk(((Size) sizeState.getValue()).packedValue);
                    }
                case 6:
                    return PopupLayout.canCalculatePosition_delegate$lambda$0((PopupLayout) receiver);
                case 7:
                    {
                        File file = (File) receiver;
                        synchronized (FileStorage.activeFilesLock) {
                            // The removal takes activeFilesLock, so it cannot interleave with
                            // other code that touches activeFiles under the same lock.
                            FileStorage.activeFiles.remove(file.getAbsolutePath());
                        }
                        return Unit.INSTANCE;
                    }
                case 8:
                    return LifecycleKt.getSavedStateHandlesVM((ViewModelStoreOwner) receiver);
                case 9:
                    {
                        RoomDatabase roomDatabase = ((InvalidationTracker) receiver).database;
                        // True unless the database is in compatibility mode and not yet open.
                        // Outside compatibility mode the open state is not checked at all.
                        return !roomDatabase.inCompatibilityMode$room_runtime_release() || roomDatabase.isOpenInternal();
                    }
                case 10:
                    return ((FileLock) receiver).open(":memory:");
                case 11:
                    {
                        LifecycleOwner savedStateRegistryOwner = (SavedStateRegistryOwner) receiver;
                        // A new Recreator observer is added each time this runs, so invoking it
                        // twice registers two observers.
                        savedStateRegistryOwner.getLifecycle().addObserver(new Recreator(0, savedStateRegistryOwner));
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper = (FrameworkSQLiteOpenHelper) receiver;
                        Context context = frameworkSQLiteOpenHelper.context;
                        String name = frameworkSQLiteOpenHelper.name;
                        SQLiteOpenHelper openHelper;
                        // Both conditions are needed: without a name no file path can be formed,
                        // so a null name ignores the no-backup flag and is passed through
                        // unchanged.
                        if (name != null && frameworkSQLiteOpenHelper.useNoBackupDirectory) {
                            // The database file goes under the app's no-backup directory, and its
                            // absolute path becomes the name passed to the helper.
                            File file = new File(context.getNoBackupFilesDir(), name);
                            openHelper = new FrameworkSQLiteOpenHelper$OpenHelper(context, file.getAbsolutePath(),
                                    new WeakReference(23), frameworkSQLiteOpenHelper.callback,
                                    frameworkSQLiteOpenHelper.allowDataLossOnRecovery);
                        } else {
                            openHelper = new FrameworkSQLiteOpenHelper$OpenHelper(context, frameworkSQLiteOpenHelper.name,
                                    new WeakReference(23), frameworkSQLiteOpenHelper.callback,
                                    frameworkSQLiteOpenHelper.allowDataLossOnRecovery);
                        }
                        // Write-ahead logging is applied after construction in both branches,
                        // taken from the receiver's flag.
                        openHelper.setWriteAheadLoggingEnabled(frameworkSQLiteOpenHelper.writeAheadLoggingEnabled);
                        return openHelper;
                    }
                case 13:
                    {
                        ClassLoader classLoader = ((ConsumerAdapter) receiver).loader;
                        // Both classes and the method are resolved through the receiver's class
                        // loader. A missing class or method throws ClassNotFoundException or
                        // NoSuchMethodException, which is rethrown rather than turned into false.
                        Class<?> providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                        providerClass.getClass();
                        // Passing null as the parameter-type array looks up the no-argument
                        // getWindowExtensions.
                        Method extensionsMethod = providerClass.getDeclaredMethod("getWindowExtensions", null);
                        Class extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                        extensionsClass.getClass();
                        extensionsMethod.getClass();
                        // True only if the declared return type is exactly the loaded
                        // WindowExtensions class and the method is public. A subclass return type
                        // or a non-public method gives false.
                        return extensionsMethod.getReturnType().equals(extensionsClass)
                                && Modifier.isPublic(extensionsMethod.getModifiers());
                    }
                case 14:
                    {
                        Version version = (Version) receiver;
                        // Packs the version as major·2^64 + minor·2^32 + patch. For non-negative
                        // parts, numeric order then matches version order: major first, then
                        // minor, then patch. Example: 1.2.3 becomes ((1 << 32) | 2) << 32 | 3 =
                        // 18446744082299486211.
                        return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor))
                                .shiftLeft(32).or(BigInteger.valueOf(version.patch));
                    }
                case 15:
                    {
                        WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) receiver;
                        String tag = EnqueueRunnable.TAG;
                        WorkManagerImpl workManagerImpl = workContinuationImpl.mWorkManagerImpl;
                        WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
                        // Seeded with the continuation's own ids. A cycle exists when any of them
                        // also appears among the continuation's prerequisites.
                        HashSet visited = new HashSet<>();
                        visited.addAll(workContinuationImpl.mIds);
                        HashSet prerequisites = WorkContinuationImpl.prerequisitesFor(workContinuationImpl);
                        Iterator iterator = visited.iterator();
                        boolean hasCycles;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // Reached only after every id has been checked. Removing mIds
                                // empties the set again, because it held exactly those ids.
                                visited.removeAll(workContinuationImpl.mIds);
                                hasCycles = false;
                                break;
                            }
                            // Example: ids {a} with prerequisites {b, a} stop here with hasCycles
                            // true. With prerequisites {b}, the loop runs out and hasCycles stays
                            // false.
                            if (prerequisites.contains((String) iterator.next())) {
                                hasCycles = true;
                                break;
                            }
                        }
                        Unit result;
                        if (!hasCycles) {
                            Configuration configuration = workManagerImpl.mConfiguration;
                            // The limit check and continuation processing share one transaction.
                            // It is marked successful only if both return without throwing, and
                            // internalEndTransaction runs in finally either way.
                            workDatabase.beginTransaction();
                            boolean processContinuation;
                            try {
                                EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(workDatabase, configuration, workContinuationImpl);
                                processContinuation = EnqueueRunnable.processContinuation(workContinuationImpl);
                                workDatabase.setTransactionSuccessful();
                            } finally {
                                workDatabase.internalEndTransaction();
                            }
                            // Schedulers run only after the transaction has ended, and only when
                            // processContinuation returned true.
                            if (processContinuation) {
                                Schedulers.schedule(configuration, workDatabase, workManagerImpl.mSchedulers);
                            }
                            result = Unit.INSTANCE;
                        } else {
                            // On a cycle, nothing is enqueued or scheduled. The continuation and
                            // the message parts go to this helper, and if it returns, the branch
                            // yields null.
                            Fragment$$ExternalSyntheticBUOutline0.m(workContinuationImpl, ")", "WorkContinuation has cycles (");
                            result = null;
                        }
                        return result;
                    }
                case 16:
                    {
                        WorkManagerImpl workManagerImpl = (WorkManagerImpl) receiver;
                        WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
                        Context context = workManagerImpl.mContext;
                        String tag = SystemJobScheduler.TAG;
                        // On API 34 and later, everything in the WorkManager job scheduler is also
                        // cancelled with cancelAll, before the per-job cancellation below.
                        if (Build.VERSION.SDK_INT >= 34) {
                            JobSchedulerExtKt.getWmJobScheduler(context).cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                        // Each job returned here is cancelled by its id. A null or empty list
                        // skips the loop.
                        ArrayList pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler);
                        if (pendingJobs != null && !pendingJobs.isEmpty()) {
                            for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                                SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.getId());
                            }
                        }
                        ((Number) JavaTools.performBlocking(workDatabase.workSpecDao().__db, false, true,
                                new Data$$ExternalSyntheticLambda0(13))).intValue();
                        // Rescheduling runs last, after the cancellations and the blocking call on
                        // the work spec DAO's database have completed.
                        Schedulers.schedule(workManagerImpl.mConfiguration, workDatabase, workManagerImpl.mSchedulers);
                        return Unit.INSTANCE;
                    }
                case 17:
                    return Tags.listOf((Pair) receiver);
                case 18:
                    {
                        // The memory budget starts at 20% of the app's memory class, or 15% on a
                        // low-RAM device. If the ActivityManager lookup throws, 20% is kept.
                        Context application = (Context) ((ImageLoader.Builder) receiver).application;
                        double percent = 0.2;
                        try {
                            Object systemService = application.getSystemService(ActivityManager.class);
                            systemService.getClass();
                            if (((ActivityManager) systemService).isLowRamDevice()) {
                                percent = 0.15;
                            }
                        } catch (Exception ignored) {}
                        RealMemoryCache memoryCache;
                        // Both percent values set above pass this check. The else branch hands the
                        // message to the helper and yields null if the helper returns.
                        if (0.0 <= percent && percent <= 1.0) {
                            PriorityQueue queue = new PriorityQueue(8);
                            // Falls back to 256 MB if reading the memory class throws. Example:
                            // 256 MB at 20% gives 0.2 × 268435456 = 53687091 bytes, since the long
                            // cast drops the fraction. A low-RAM device with 128 MB gives 0.15 ×
                            // 134217728 = 20132659 bytes.
                            int memoryClassMegabytes = 256;
                            try {
                                Object systemService = application.getSystemService(ActivityManager.class);
                                systemService.getClass();
                                ActivityManager activityManager = (ActivityManager) systemService;
                                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                                memoryClassMegabytes = (application.getApplicationInfo().flags & 0x100000) != 0
                                        ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                            } catch (Exception ignored) {}
                            // The same queue instance is passed to both the strong cache and the
                            // outer cache, so both work on one shared queue.
                            RealStrongMemoryCache strongMemoryCache = new RealStrongMemoryCache(
                                    (long) (percent * (memoryClassMegabytes * 1048576L)), queue);
                            memoryCache = new RealMemoryCache(strongMemoryCache, queue);
                        } else {
                            _UtilJvmKt$$ExternalSyntheticLambda0.m$1("percent must be in the range [0.0, 1.0].");
                            memoryCache = null;
                        }
                        return memoryCache;
                    }
                case 19:
                    return BitmapFactoryDecoder.decode$lambda$0$0((BitmapFactoryDecoder) receiver);
                case 20:
                    {
                        GifDecoder gifDecoder = (GifDecoder) receiver;
                        ImageSource source = gifDecoder.source;
                        Options options = gifDecoder.options;
                        // The source first passes through maybeWrapImageSourceToRewriteFrameDelay
                        // with true. The returned source, not the original, is the one read and
                        // closed below.
                        ImageSource wrappedSource = JavaTools.maybeWrapImageSourceToRewriteFrameDelay(source, true);
                        Movie movie;
                        try {
                            // If decoding throws, the wrapped source is closed with that error
                            // passed to closeFinally, and the same error is then rethrown. On
                            // success, the source is closed with null before the movie is checked.
                            movie = Movie.decodeStream(wrappedSource.source().inputStream());
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                Tags.closeFinally(wrappedSource, error);
                            }
                        }
                        Tags.closeFinally(wrappedSource, null);
                        // A null movie, or one with zero or negative width or height, counts as a
                        // failed decode.
                        if (movie != null && movie.width() > 0 && movie.height() > 0) {
                            // Config choice: RGB_565 when the movie is opaque and the allowRgb565
                            // extra is true. Otherwise ARGB_8888 if the requested bitmap config is
                            // a hardware config, and otherwise the config stored under
                            // bitmapConfigKey. Example: a non-opaque GIF with a hardware request
                            // gets ARGB_8888.
                            MovieDrawable movieDrawable = new MovieDrawable(movie,
                                    movie.isOpaque() && ((Boolean) UriKt.getExtra(options,
                                    ImageRequests_androidKt.allowRgb565Key)).booleanValue() ? Bitmap.Config.RGB_565
                                    : BitmapsKt.isHardware(ImageRequests_androidKt.getBitmapConfig(options))
                                    ? Bitmap.Config.ARGB_8888
                                    : (Bitmap.Config) UriKt.getExtra(options, ImageRequests_androidKt.bitmapConfigKey),
                                    options.scale);
                            Extras$Key repeatCountKey = ImageRequestsKt.repeatCountKey;
                            // A value of -2 leaves the drawable's repeat count as it was. -1 and
                            // any value of 0 or more are stored. A value below -1, such as -3,
                            // sends an error message to the helper, and the branch returns null.
                            if (((Number) UriKt.getExtra(options, repeatCountKey)).intValue() != -2) {
                                int repeatCount = ((Number) UriKt.getExtra(options, repeatCountKey)).intValue();
                                if (repeatCount < -1) {
                                    _UtilJvmKt$$ExternalSyntheticLambda0.m$1((Object) CameraId$$ExternalSyntheticOutline0.m(repeatCount,
                                            "Invalid repeatCount: "));
                                    return null;
                                }
                                movieDrawable.repeatCount = repeatCount;
                            }
                            Function0 startCallback = (Function0) UriKt.getExtra(options,
                                    ImageRequestsKt.animationStartCallbackKey);
                            Function0 endCallback = (Function0) UriKt.getExtra(options,
                                    ImageRequestsKt.animationEndCallbackKey);
                            // A callback object is added only when at least one of the start and
                            // end callbacks is set.
                            if (startCallback != null || endCallback != null) {
                                UtilsKt$animatable2CompatCallbackOf$1 callback = new UtilsKt$animatable2CompatCallbackOf$1(startCallback,
                                        endCallback);
                                movieDrawable.callbacks.add(callback);
                            }
                            // Only the case without an animated transformation produces a result.
                            // The transformation fields are reset, the drawable is invalidated,
                            // and the result is returned with its second flag false.
                            if (UriKt.getExtra(options, ImageRequestsKt.animatedTransformationKey) == null) {
                                movieDrawable.animatedTransformationPicture = null;
                                movieDrawable.pixelOpacity = PixelOpacity.UNCHANGED;
                                movieDrawable.isSoftwareScalingEnabled = false;
                                movieDrawable.invalidateSelf();
                                return new DecodeResult(UriKt.asImage(movieDrawable), false);
                            }
                            // With an animated transformation set, this helper runs, and the
                            // branch returns null if it comes back.
                            DecodeUtils$$ExternalSyntheticBUOutline0.m$2();
                        } else {
                            _UtilJvmKt$$ExternalSyntheticLambda0.m$2("Failed to decode GIF.");
                        }
                        return null;
                    }
                case 21:
                    return (RealDiskCache) ((RealImageLoader) receiver).options.diskCacheLazy.getValue();
                case 22:
                    {
                        // The supplier runs each time this branch runs, so every call wraps
                        // whatever call factory it returns at that moment in a new network client.
                        Call$Factory callFactory = (Call$Factory) ((EditorEditText$$ExternalSyntheticLambda0) receiver).invoke();
                        return new CallFactoryNetworkClient(callFactory);
                    }
                case 23:
                    {
                        SvgDecoder svgDecoder = (SvgDecoder) receiver;
                        ImageSource source = svgDecoder.source;
                        Options options = svgDecoder.options;
                        BufferedSource bufferedSource = source.source();
                        Svg$Parser$Companion$DEFAULT$1 parser = Svg$Parser$Companion$DEFAULT$1.INSTANCE;
                        AndroidSvg androidSvg;
                        Throwable error;
                        parse: {
                            try {
                                // Parsing and closing are ordered so the source is closed on both
                                // paths. A parse error is rethrown with any close error attached
                                // as suppressed. If parsing succeeds, a close error alone is
                                // rethrown.
                                androidSvg = parser.parse(bufferedSource);
                            } catch (Throwable parseError) {
                                try {
                                    bufferedSource.close();
                                } catch (Throwable closeError) {
                                    ExceptionsKt.addSuppressed(parseError, closeError);
                                }
                                error = parseError;
                                androidSvg = null;
                                break parse;
                            }
                            try {
                                bufferedSource.close();
                                error = null;
                            } catch (Throwable closeError) {
                                error = closeError;
                            }
                        }
                        if (error != null) {
                            throw error;
                        }
                        // androidSvg is non-null here, because any parse failure has already been
                        // thrown above.
                        SVG svg = (SVG) androidSvg.svg;
                        SVG$SvgViewBoxContainer rootElement = (SVG$Svg) svg.rootElement;
                        if (rootElement != null) {
                            SVG$Box svgViewBox = rootElement.viewBox;
                            RectF bounds;
                            // The intrinsic size comes from the viewBox when there is one (width =
                            // right − left, height = bottom − top), and otherwise from the
                            // document's declared dimensions. Example: a viewBox from (0, 0) to
                            // (24, 24) gives 24 × 24.
                            if (svgViewBox == null) {
                                bounds = null;
                            } else {
                                bounds = new RectF(svgViewBox.minX, svgViewBox.minY, svgViewBox.maxX(), svgViewBox.maxY());
                            }
                            Svg$ViewBox viewBox;
                            if (bounds != null) {
                                viewBox = new Svg$ViewBox(bounds.left, bounds.top, bounds.right, bounds.bottom);
                            } else {
                                viewBox = null;
                            }
                            float width;
                            float height;
                            if (viewBox != null) {
                                width = viewBox.right - viewBox.left;
                                height = viewBox.bottom - viewBox.top;
                            } else {
                                if ((SVG$Svg) svg.rootElement == null) {
                                    _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                                    return null;
                                }
                                width = svg.getDocumentDimensions().width;
                                if ((SVG$Svg) svg.rootElement == null) {
                                    _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                                    return null;
                                }
                                height = svg.getDocumentDimensions().height;
                            }
                            coil3.size.Size size = options.size;
                            Scale scale = options.scale;
                            // For an ORIGINAL request size, each positive dimension is multiplied
                            // by the decoder's density, and a zero or negative one stays as it is.
                            // Example: 24 × 24 at density 2.5 becomes 60 × 60.
                            if (Intrinsics.areEqual(size, coil3.size.Size.ORIGINAL)) {
                                float density = ((Number) svgDecoder.density.invoke(options.context)).floatValue();
                                if (width > 0.0F) {
                                    width *= density;
                                }
                                if (height > 0.0F) {
                                    height *= density;
                                }
                            }
                            // A non-positive dimension falls back to 512 pixels when computing the
                            // target size.
                            int srcWidth = width > 0.0F ? MathKt.roundToInt(width) : 512;
                            int srcHeight = height > 0.0F ? MathKt.roundToInt(height) : 512;
                            coil3.size.Size requestedSize = options.size;
                            Extras$Key maxBitmapSizeKey = coil3.request.ImageRequestsKt.maxBitmapSizeKey;
                            long dstSize = DecodeUtils.computeDstSize_sEdh43o(srcWidth, srcHeight, requestedSize, scale,
                                    (coil3.size.Size) UriKt.getExtra(options, maxBitmapSizeKey));
                            // computeDstSize returns width in the high 32 bits and height in the
                            // low 32 bits. For example, (300L << 32) | 200 unpacks to 300 × 200.
                            int dstWidth = (int) (dstSize >> 32);
                            int dstHeight = (int) (dstSize & 0xffffffffL);
                            // When both intrinsic dimensions are positive, the target is
                            // recomputed from one multiplier, which keeps the aspect ratio.
                            if (width > 0.0F && height > 0.0F) {
                                coil3.size.Size maxSize = (coil3.size.Size) UriKt.getExtra(options, maxBitmapSizeKey);
                                float widthPercent = dstWidth / width;
                                float heightPercent = dstHeight / height;
                                int ordinal = scale.ordinal();
                                float multiplier;
                                // Scale ordinal 0 takes the larger ratio and ordinal 1 the
                                // smaller. Any other ordinal goes to the helper, and the branch
                                // returns null. Example: intrinsic 100 × 50 against a 300 × 300
                                // target gives ratios 3 and 6, so ordinal 1 yields 300 × 150 and
                                // ordinal 0 yields 600 × 300.
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
                                        return null;
                                    }
                                    multiplier = Math.min(widthPercent, heightPercent);
                                } else {
                                    multiplier = Math.max(widthPercent, heightPercent);
                                }
                                // A pixel maximum caps the multiplier so that dimension cannot
                                // exceed it. Continuing the example, a 200 px maximum width limits
                                // the multiplier to 2 and the output to 200 × 100.
                                Dimension maxWidth = maxSize.width;
                                if (maxWidth instanceof Dimension$Pixels) {
                                    float limit = ((Dimension$Pixels) maxWidth).px / width;
                                    if (multiplier > limit) {
                                        multiplier = limit;
                                    }
                                }
                                Dimension maxHeight = maxSize.height;
                                if (maxHeight instanceof Dimension$Pixels) {
                                    float limit = ((Dimension$Pixels) maxHeight).px / height;
                                    if (multiplier > limit) {
                                        multiplier = limit;
                                    }
                                }
                                // The int casts truncate, so 199.9 becomes 199.
                                dstWidth = (int) (multiplier * width);
                                dstHeight = (int) (multiplier * height);
                                // Without a viewBox, one is set from (0, 0) to the intrinsic width
                                // and height, so the 100% sizing below scales the drawing into the
                                // output bitmap.
                                if (viewBox == null) {
                                    float viewBoxWidth = width - 0.0F;
                                    float viewBoxHeight = height - 0.0F;
                                    SVG$SvgViewBoxContainer root = (SVG$Svg) svg.rootElement;
                                    if (root == null) {
                                        _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                                        return null;
                                    }
                                    root.viewBox = new SVG$Box(0.0F, 0.0F, viewBoxWidth, viewBoxHeight);
                                }
                            }
                            SVG$Svg widthRoot = (SVG$Svg) svg.rootElement;
                            if (widthRoot != null) {
                                // Width and height are set to 100% so the render fills the
                                // dstWidth × dstHeight bitmap instead of the document's declared
                                // size.
                                widthRoot.width = SVGParser.parseLength("100%");
                                SVG$Svg heightRoot = (SVG$Svg) svg.rootElement;
                                if (heightRoot != null) {
                                    heightRoot.height = SVGParser.parseLength("100%");
                                    String css = (String) UriKt.getExtra(options,
                                            coil3.svg.ImageRequests_androidKt.cssKey);
                                    // A supplied CSS string is parsed as a ruleset into new render
                                    // options, which are attached to androidSvg before rendering.
                                    if (css != null) {
                                        AndroidSvg renderOptions = new AndroidSvg(7, false);
                                        CSSParser cssParser = new CSSParser(2);
                                        CSSParser$CSSTextScanner scanner = new CSSParser$CSSTextScanner(css);
                                        scanner.skipWhitespace();
                                        renderOptions.svg = cssParser.parseRuleset(scanner);
                                        androidSvg.renderOptions = renderOptions;
                                    }
                                    // Renders into a bitmap of the computed size. The result's
                                    // second flag is true, unlike in the GIF branch.
                                    Bitmap bitmap = UriKt.toBitmap$default(new SvgImage(svg,
                                            (AndroidSvg) androidSvg.renderOptions, dstWidth, dstHeight));
                                    BitmapImage image = new BitmapImage(bitmap);
                                    return new DecodeResult(image, true);
                                }
                                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                            } else {
                                _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                            }
                        } else {
                            // Every path that finds no root element ends with this message and a
                            // null result if the helper returns.
                            _UtilJvmKt$$ExternalSyntheticLambda0.m$1("SVG document is empty");
                        }
                        return null;
                    }
                case 24:
                    {
                        Map savedStateMap = ((BuildContext) receiver).savedStateMap;
                        String value;
                        // Without saved state, a new random UUID gives each fresh context its own
                        // identifier. With saved state, the stored identifier is reused.
                        if (savedStateMap == null) {
                            value = UUID.randomUUID().toString();
                        } else {
                            value = (String) savedStateMap.get("build.context.identifier");
                            if (value == null) {
                                // Saved state without the identifier key hands this message to the
                                // helper and returns the still-null identifier.
                                _UtilJvmKt$$ExternalSyntheticLambda0.m$2("onSaveInstanceState() was not called");
                                return identifier;
                            }
                        }
                        identifier = value;
                        identifier.getClass();
                        return identifier;
                    }
                case 25:
                    {
                        WorkRequest$Builder builder = (WorkRequest$Builder) receiver;
                        Flow canHandleBackPressFlow = builder.getCanHandleBackPressFlow();
                        // The scope is read from the builder's id field. If it is null, an
                        // UninitializedPropertyAccessException naming scope is thrown.
                        CoroutineScope scope = (CoroutineScope) builder.id;
                        if (scope == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scope");
                            throw null;
                        }
                        // Sharing starts eagerly with false as the initial value, so the state
                        // reads false until the source flow emits.
                        return FlowKt.stateIn(canHandleBackPressFlow, scope, SharingStarted.Companion.getEagerly(),
                                Boolean.FALSE);
                    }
                case 26:
                    {
                        PermanentNavModel permanentNavModel = (PermanentNavModel) receiver;
                        MutableStateFlow state = permanentNavModel.state;
                        ContextScope scope = permanentNavModel.scope;
                        Data$$ExternalSyntheticLambda0 mapper = new Data$$ExternalSyntheticLambda0(20);
                        SharingStarted started = SharingStarted.Companion.getEagerly();
                        state.getClass();
                        scope.getClass();
                        // The initial value is the mapper applied to the current state, so the
                        // StateFlow holds the mapped value before the mapped flow first emits.
                        // Sharing starts eagerly in the nav model's scope.
                        return FlowKt.stateIn(new FlowExtKt$mapState$$inlined$map$1(state, mapper, 0), scope,
                                started, mapper.invoke(state.getValue()));
                    }
                case 27:
                    {
                        androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                        // Returns the clipping modifier only when the handler's clipToBounds flag
                        // is set, and the plain Modifier otherwise.
                        return ((ModifierTransitionHandler) receiver).getClipToBounds() ? ClipKt.clipToBounds(companion)
                                : companion;
                    }
                case 28:
                    {
                        MutableSavedStateMapImpl mutableSavedStateMapImpl = (MutableSavedStateMapImpl) receiver;
                        // The lock flag is set before the map is handed out, so every call leaves
                        // the map marked as locked.
                        mutableSavedStateMapImpl.lock = true;
                        return mutableSavedStateMapImpl.map;
                    }
                default:
                    {
                        WorkRequest$Builder popBackPressHandler = (PopBackPressHandler) receiver;
                        // The nav model is read from the handler's workSpec field. If it is null,
                        // an UninitializedPropertyAccessException naming navModel is thrown.
                        BaseNavModel navModel = (BaseNavModel) popBackPressHandler.workSpec;
                        if (navModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navModel");
                            throw null;
                        }
                        MutableStateFlow state = navModel.getState();
                        // Wraps the nav model's state flow and the handler in a new flow object.
                        // Nothing is collected here.
                        return new OnAction$asSubAction$$inlined$mapNotNull$1(1, state, popBackPressHandler);
                    }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it. The throw keyword only tells
            // the compiler that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from reflection) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves here as
        // it is. The method never returns normally.
        throw (T) thrown;
    }
}
