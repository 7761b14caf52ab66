/*
 * Keeps the arguments of one call to one of seven composables so that the call can be replayed
 * against a GapComposer. Each constructor assigns its own classId from 0 to 6. It spreads its
 * arguments over five untyped slots plus modifier, changed and defaults, and which slot holds
 * which argument depends on the constructor. invoke switches on classId, casts each slot back to
 * the type its constructor stored, and passes the values in that composable's parameter order
 * together with the composer and the flags. Changing how a constructor fills the slots means
 * changing the matching invoke branch as well.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import io.element.android.libraries.designsystem.atomic.molecules.ComposerAlertLevel
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import kotlinx.collections.immutable.ImmutableSet
import okhttp3.internal.Tags
import org.jsoup.nodes.NodeUtils
import org.jsoup.select.NodeTraversor

/**
 * Recomposition lambda shared by several composables; [classId] selects the composable that is called again.
 */
class TopAppBarKtLambda1 : Function2<GapComposer, Int, Unit> {
    /**
     * Chooses the invoke branch. 0 and 5 call TopAppBar, 1 calls ComposerAlertMolecule, 2 calls
     * RoomPreviewOrganism, 3 calls TextFieldListItem and 4 calls IconColorButton. 6, and any other
     * value, falls through to Render$default.
     */
    val classId: Int
    /**
     * Holds a String for classIds 0, 1, 3 and 4, and a lambda, ComposableLambdaImpl or picker
     * state for the others; it is typed Any? so that every constructor can share it.
     */
    val captured0: Any?
    val captured2: Any?
    val captured4: Any?
    val modifier: Modifier
    /**
     * Holds a Function3 for classIds 0, 2 and 5, a Function1 for 3, an AnnotatedString for 1, an
     * ImageVector for 4 and an ImmutableSet for 6.
     */
    val captured3: Any?
    val captured5: Any?

    // Changed and default flags, except for classId 3 where both are plain call arguments.
    val changed: Int
    val defaults: Int

    /**
     * classId 0, a TopAppBar with a String title; invoke passes the slots back in this
     * constructor's parameter order.
     */
    constructor(
        str: String,
        modifier: Modifier,
        function2: Function2<*, *, *>,
        function3: Function3<*, *, *, *>,
        windowInsets: WindowInsets,
        topAppBarColors: TopAppBarColors,
        i: Int,
        i2: Int,
    ) {
        this.classId = 0
        this.captured0 = str
        this.modifier = modifier
        this.captured2 = function2
        this.captured3 = function3
        this.captured4 = windowInsets
        this.captured5 = topAppBarColors
        this.changed = i
        this.defaults = i2
    }

    constructor(
        str: String,
        title: String,
        function1: Function1<*, *>,
        modifier: Modifier,
        i: Int,
        i2: Int,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        i3: Int,
    ) {
        this.classId = 3
        this.captured0 = str
        this.captured2 = title
        this.captured3 = function1
        this.modifier = modifier
        // For this classId, changed and defaults hold plain Int arguments, which invoke passes
        // between modifier and keyboardOptions rather than as flag words.
        this.changed = i
        this.defaults = i2
        this.captured4 = keyboardOptions
        this.captured5 = keyboardActions
    }

    /**
     * classId 2: the three ComposableLambdaImpl values go into captured0, captured2 and captured4,
     * and invoke passes them first, in this order.
     */
    constructor(
        impl: ComposableLambdaImpl,
        impl1: ComposableLambdaImpl,
        impl2: ComposableLambdaImpl,
        modifier: Modifier,
        function3: Function3<*, *, *, *>,
        function3b: Function3<*, *, *, *>,
        i: Int,
        i2: Int,
    ) {
        this.classId = 2
        this.captured0 = impl
        this.captured2 = impl1
        this.captured4 = impl2
        this.modifier = modifier
        this.captured3 = function3
        this.captured5 = function3b
        this.changed = i
        this.defaults = i2
    }

    constructor(
        function2: Function2<*, *, *>,
        modifier: Modifier,
        function2b: Function2<*, *, *>,
        function3: Function3<*, *, *, *>,
        windowInsets: WindowInsets,
        topAppBarColors: TopAppBarColors,
        i: Int,
        i2: Int,
    ) {
        this.classId = 5
        // The leading Function2 goes into captured2 and function2b into captured0. invoke reads
        // captured2 first, so the constructor's argument order is restored.
        this.captured2 = function2
        this.modifier = modifier
        this.captured0 = function2b
        this.captured3 = function3
        this.captured4 = windowInsets
        this.captured5 = topAppBarColors
        this.changed = i
        this.defaults = i2
    }

    constructor(
        avatarData: AvatarData?,
        annotatedString: AnnotatedString,
        function0: Function0<*>,
        modifier: Modifier,
        composerAlertLevel: ComposerAlertLevel,
        str: String,
        i: Int,
        i2: Int,
    ) {
        this.classId = 1
        // avatarData may be null, and invoke casts it back as AvatarData?.
        this.captured2 = avatarData
        this.captured3 = annotatedString
        this.captured4 = function0
        this.modifier = modifier
        this.captured5 = composerAlertLevel
        this.captured0 = str
        this.changed = i
        this.defaults = i2
    }

    constructor(
        function0: Function0<*>,
        imageVector: ImageVector,
        str: String,
        modifier: Modifier,
        buttonSize: ButtonSize,
        iconColorButtonStyle: IconColorButtonStyle,
        i: Int,
        i2: Int,
    ) {
        this.classId = 4
        this.captured2 = function0
        this.captured3 = imageVector
        // The String sits in captured0 but is passed third, after captured2 and captured3.
        this.captured0 = str
        this.modifier = modifier
        this.captured4 = buttonSize
        this.captured5 = iconColorButtonStyle
        this.changed = i
        this.defaults = i2
    }

    constructor(
        state: DefaultEmojiPickerState,
        function1: Function1<*, *>,
        immutableSet: ImmutableSet<*>,
        modifier: Modifier,
        function4: Function4<*, *, *, *, *>,
        emojiPickerRenderer: DefaultEmojiPickerRenderer,
        i: Int,
        i2: Int,
    ) {
        this.classId = 6
        this.captured0 = state
        this.captured2 = function1
        this.captured3 = immutableSet
        this.modifier = modifier
        this.captured4 = function4
        this.captured5 = emojiPickerRenderer
        this.changed = i
        this.defaults = i2
    }

    /**
     * invocationFlags is ignored; each branch builds its flags from the stored fields.
     */
    override fun invoke(composer: GapComposer, invocationFlags: Int) {
        // Every cast below matches its slot only because the constructors alone set classId, each
        // to the value whose branch expects the types it stored.
        when (this.classId) {
            0 -> {
                // Bit 0 is set on the stored flag word before updateChangedFlags, so a stored 2 is
                // passed on as 3, and defaults goes through unchanged.
                TopAppBar(
                    this.captured0 as String,
                    this.modifier,
                    this.captured2 as Function2<*, *, *>,
                    this.captured3 as Function3<*, *, *, *>,
                    this.captured4 as WindowInsets,
                    this.captured5 as TopAppBarColors,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    this.defaults
                )
            }
            1 -> {
                NodeUtils.ComposerAlertMolecule(
                    this.captured2 as AvatarData?,
                    this.captured3 as AnnotatedString,
                    this.captured4 as Function0<*>,
                    this.modifier,
                    this.captured5 as ComposerAlertLevel,
                    this.captured0 as String,
                    composer,
                    updateChangedFlags(this.changed or 1),
                    this.defaults
                )
            }
            // Unlike the other branches, the stored changed and defaults are passed as ordinary
            // arguments here, and the flag word handed to the call is updateChangedFlags of the
            // constant 385 rather than of a stored field.
            3 -> {
                NodeTraversor.TextFieldListItem(
                    this.captured0 as String,
                    this.captured2 as String,
                    this.captured3 as Function1<*, *>,
                    this.modifier,
                    this.changed,
                    this.defaults,
                    this.captured4 as KeyboardOptions,
                    this.captured5 as KeyboardActions,
                    composer,
                    updateChangedFlags(385)
                )
            }
            // Passes captured4 before modifier and captured3 after it, following the constructor's
            // parameter order rather than the slot numbers.
            2 -> Tags.RoomPreviewOrganism(
                this.captured0 as ComposableLambdaImpl,
                this.captured2 as ComposableLambdaImpl,
                this.captured4 as ComposableLambdaImpl,
                this.modifier,
                this.captured3 as Function3<*, *, *, *>,
                this.captured5 as Function3<*, *, *, *>,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )
            4 -> IconColorButton(
                this.captured2 as Function0<*>,
                this.captured3 as ImageVector,
                this.captured0 as String,
                this.modifier,
                this.captured4 as ButtonSize,
                this.captured5 as IconColorButtonStyle,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )
            // captured2 comes first and captured0 third, which undoes the swap made in the classId
            // 5 constructor.
            5 -> TopAppBar(
                this.captured2 as Function2<*, *, *>,
                this.modifier,
                this.captured0 as Function2<*, *, *>,
                this.captured3 as Function3<*, *, *, *>,
                this.captured4 as WindowInsets,
                this.captured5 as TopAppBarColors,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )
            else -> Tags.`Render$default`(
                this.captured0 as DefaultEmojiPickerState,
                this.captured2 as Function1<*, *>,
                this.captured3 as ImmutableSet<*>,
                this.modifier,
                this.captured4 as Function4<*, *, *, *, *>,
                this.captured5 as DefaultEmojiPickerRenderer,
                composer,
                updateChangedFlags(this.changed or 1),
                this.defaults
            )
        }
    }
}
