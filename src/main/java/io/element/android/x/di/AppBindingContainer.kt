/*
 * Supplies the dependency graph with app-wide values, some built from the application Context and
 * others fixed. Factories with no inputs have a private constructor and a single INSTANCE. The
 * rest hold a Provider of the Context and call it afresh each time they are invoked. Every invoke
 * builds a new object or reads the Context again; nothing is cached here.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.enterprise.impl.DefaultIsEnterpriseBuild
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide bindings that the graph takes from the application itself. */
object AppBindingContainer {
    class ProvidesAppCoroutineScopeMetroFactory private constructor() : Factory<CoroutineScope> {
        /**
         * SupervisorJob keeps one failed child from cancelling its siblings or the scope, and work
         * runs on Dispatchers.Default unless a launch names another dispatcher.
         */
        override fun invoke(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        companion object {
            // With no inputs, one shared object serves every lookup.
            @JvmField val INSTANCE = ProvidesAppCoroutineScopeMetroFactory()
        }
    }

    class ProvidesSharedPreferencesMetroFactory(private val context: Provider<out Context>) : Factory<SharedPreferences> {
        override fun invoke(): SharedPreferences {
            val context = context()
            // The name is the package plus "_preferences", e.g. "com.example_preferences" for
            // package com.example, opened in MODE_PRIVATE.
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }

    class ProvidesCoroutineDispatchersMetroFactory private constructor() : Factory<CoroutineDispatchers> {
        /**
         * Passed by position: IO first, then Default, then Main; swapping them swaps the
         * dispatcher each role gets.
         */
        override fun invoke(): CoroutineDispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)

        companion object {
            @JvmField val INSTANCE = ProvidesCoroutineDispatchersMetroFactory()
        }
    }

    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<out Context>) : Factory<File> {
        override fun invoke(): File = context().cacheDir
    }

    class ProvidesBaseDirectoryMetroFactory(private val context: Provider<out Context>) : Factory<File> {
        /**
         * Only names filesDir/sessions; the directory is not created here.
         */
        override fun invoke(): File = File(context().filesDir, "sessions")
    }

    class ProvidesResourcesMetroFactory(private val context: Provider<out Context>) : Factory<Resources> {
        override fun invoke(): Resources = context().resources
    }

    class ProvidesBuildTypeMetroFactory private constructor() : Factory<BuildType> {
        /** The app built here is a debug build: it runs under Robolectric, unsigned. */
        override fun invoke(): BuildType = BuildType.DEBUG

        companion object {
            @JvmField val INSTANCE = ProvidesBuildTypeMetroFactory()
        }
    }

    class ProvidesBuildMetaMetroFactory(
        private val context: Provider<out Context>,
        private val buildType: Provider<BuildType>,
        private val isEnterpriseBuild: Provider<*>,
    ) : Factory<BuildMeta> {
        /**
         * isEnterpriseBuild is untyped and cast at call time, so a provider that yields any other
         * type throws ClassCastException.
         */
        override fun invoke(): BuildMeta =
            BuildMeta(buildType(), (isEnterpriseBuild() as DefaultIsEnterpriseBuild).isEnterpriseBuild, context().packageName)
    }

    class ProvidesSnackbarDispatcherMetroFactory private constructor() : Factory<SnackbarDispatcher> {
        override fun invoke(): SnackbarDispatcher = SnackbarDispatcher()

        companion object {
            @JvmField val INSTANCE = ProvidesSnackbarDispatcherMetroFactory()
        }
    }
}
