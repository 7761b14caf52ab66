/*
 * Stores every argument of one composable call so that call can be repeated with a fresh composer.
 * invoke casts the stored fields back and passes them on, together with flags built from a fixed
 * constant. The map constructor fills fields of matching names with the map arguments and keeps
 * the given entry. The messages constructor always uses entry 2 and parks its state and lambdas in
 * the same untyped fields. Each value's slot in a constructor must match the cast and argument
 * position invoke uses for that entry; otherwise a cast fails or a lambda reaches the wrong
 * parameter.
 */
package org.maplibre.compose.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.tracing.Trace
import co.touchlab.kermit.Logger
import io.element.android.features.messages.impl.MessagesState
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.overlay.MapOverlay
import org.maplibre.compose.style.BaseStyle
import org.maplibre.compose.style.StyleState

/** Recompose lambdas: entries 0 and 1 recompose MaplibreMap, any other entry recomposes the messages view content. */
public class MaplibreMapLambda1 : (Any?, Any?) -> Any? {
    /**
     * Values 0 and 1 take the map branch of invoke; any other value takes the messages branch.
     */
    public val ktlintAdapterEntry: Int
    public val modifier: Modifier
    /**
     * These fields are typed Any? because the same field holds a map object for one constructor
     * and a lambda for the other. For example, cameraState is a CameraState on the map path but a
     * one-argument callback on the messages path.
     */
    public val style: Any?
    public val cameraState: Any?
    public val padding: Any?
    public val range: Any?
    public val secondRange: Any?
    public val styleState: Any?
    public val handler: (Any?, Any?) -> Any?
    public val secondHandler: (Any?, Any?) -> Any?
    public val callback: (Any?) -> Any?
    public val options: Any?
    public val logger: Any?
    public val secondCallback: (Any?) -> Any?
    public val action: () -> Any?
    public val insets: Any?
    public val overlay: Any?
    public val content: (Any?, Any?) -> Any?

    @Suppress("UNUSED_PARAMETER")
    public constructor(
        modifier: Modifier,
        style: BaseStyle.Uri,
        cameraState: CameraState,
        padding: PaddingValues,
        range: ClosedRange<*>,
        secondRange: ClosedRange<*>,
        styleState: StyleState,
        handler: (Any?, Any?) -> Any?,
        secondHandler: (Any?, Any?) -> Any?,
        callback: (Any?) -> Any?,
        options: MapOptions,
        logger: Logger,
        secondCallback: (Any?) -> Any?,
        action: () -> Any?,
        insets: WindowInsets,
        overlay: MapOverlay,
        content: (Any?, Any?) -> Any?,
        changed: Int,
        entry: Int,
    ) {
        // The entry is kept as given, so callers of this constructor must pass 0 or 1. Any other
        // value sends invoke into the messages branch, where the cast of style to MessagesState
        // fails.
        ktlintAdapterEntry = entry
        this.modifier = modifier
        this.style = style
        this.cameraState = cameraState
        this.padding = padding
        this.range = range
        this.secondRange = secondRange
        this.styleState = styleState
        this.handler = handler
        this.secondHandler = secondHandler
        this.callback = callback
        this.options = options
        this.logger = logger
        this.secondCallback = secondCallback
        this.action = action
        this.insets = insets
        this.overlay = overlay
        this.content = content
    }

    /**
     * The changed flags passed in are discarded here too, because invoke builds its own from a
     * constant.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(
        state: MessagesState,
        callback: (Any?) -> Any?,
        secondCallback: (Any?) -> Any?,
        handler: (Any?, Any?) -> Any?,
        secondHandler: (Any?, Any?) -> Any?,
        content: (Any?, Any?) -> Any?,
        thirdCallback: (Any?) -> Any?,
        fourthCallback: (Any?) -> Any?,
        fifthCallback: (Any?) -> Any?,
        thirdHandler: (Any?, Any?) -> Any?,
        action: () -> Any?,
        secondAction: () -> Any?,
        thirdAction: () -> Any?,
        sixthCallback: (Any?) -> Any?,
        seventhCallback: (Any?) -> Any?,
        modifier: Modifier,
        composable: ComposableLambdaImpl,
        changed: Int,
    ) {
        // Fixed at 2 so invoke always takes the messages branch for objects built here.
        ktlintAdapterEntry = 2
        this.style = state
        this.callback = callback
        this.secondCallback = secondCallback
        this.handler = handler
        this.secondHandler = secondHandler
        this.content = content
        // From here on, field names no longer describe their contents. thirdCallback,
        // fourthCallback and fifthCallback go to cameraState, padding and range; thirdHandler goes
        // to secondRange. secondAction and thirdAction go to styleState and options, sixthCallback
        // and seventhCallback go to logger and insets, and the composable lambda goes to overlay.
        this.cameraState = thirdCallback
        this.padding = fourthCallback
        this.range = fifthCallback
        this.secondRange = thirdHandler
        this.action = action
        this.styleState = secondAction
        this.options = thirdAction
        this.logger = sixthCallback
        this.insets = seventhCallback
        this.modifier = modifier
        this.overlay = composable
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a0: Any?, a1: Any?): Any? {
        when (ktlintAdapterEntry) {
            0, 1 -> {
                // The Int argument is only type-checked; its value never reaches the call.
                val composer = a0 as GapComposer
                a1 as Int
                // Flags come from a fixed constant, not from a1 or from the constructor's changed
                // argument.
                val updateChangedFlags = updateChangedFlags(519)
                // Arguments follow the map constructor's parameter order, and each field is cast
                // back to the exact type it was stored as.
                MaplibreMap(
                    modifier,
                    style as BaseStyle.Uri,
                    cameraState as CameraState,
                    padding as PaddingValues,
                    range as ClosedRange<*>,
                    secondRange as ClosedRange<*>,
                    styleState as StyleState,
                    handler,
                    secondHandler,
                    callback,
                    options as MapOptions,
                    logger as Logger,
                    secondCallback,
                    action,
                    insets as WindowInsets,
                    overlay as MapOverlay,
                    content,
                    composer,
                    updateChangedFlags,
                )
            }
            else -> {
                val composer = a0 as GapComposer
                a1 as Int
                // The messages branch uses a different fixed constant and likewise ignores a1.
                val updateChangedFlags = updateChangedFlags(9)
                // Argument order follows the messages constructor. For example, the value parked
                // in cameraState goes back as the seventh argument, and overlay as the composable
                // lambda.
                Trace.MessagesViewContent(
                    style as MessagesState,
                    callback,
                    secondCallback,
                    handler,
                    secondHandler,
                    content,
                    cameraState as (Any?) -> Any?,
                    padding as (Any?) -> Any?,
                    range as (Any?) -> Any?,
                    secondRange as (Any?, Any?) -> Any?,
                    action,
                    styleState as () -> Any?,
                    options as () -> Any?,
                    logger as (Any?) -> Any?,
                    insets as (Any?) -> Any?,
                    modifier,
                    overlay as ComposableLambdaImpl,
                    composer,
                    updateChangedFlags,
                )
            }
        }
        // Both branches return Unit, whatever the called composable does.
        return Unit
    }
}
