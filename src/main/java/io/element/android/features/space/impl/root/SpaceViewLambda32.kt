/*
 * Binds a pair of callbacks to one of nine composable pieces, chosen by the classId fixed at
 * construction. Cases 0 and 2 check shouldExecute and skip the group when it declines. The other
 * cases call their composable directly with the two callbacks in the same order, the composer, and
 * flags from updateChangedFlags. Any classId other than 0 to 7 renders BlockConfirmationDialog.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda20`
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.GapComposer

import io.element.android.features.analytics.impl.AnalyticsOptInFooter
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricFooter
import io.element.android.features.login.impl.screens.onboarding.EpoChatSignUpDialog
import io.element.android.features.preferences.impl.developer.NotificationCategory
import io.element.android.features.userprofile.shared.blockuser.BlockConfirmationDialog
import io.element.android.features.userprofile.shared.blockuser.UnblockConfirmationDialog

import io.element.android.libraries.designsystem.components.EnumEntriesKt

import org.jsoup.Jsoup

/**
 * Shared two-argument lambda holding two callbacks; [classId] selects which body runs.
 */
class SpaceViewLambda32(
    val firstAction: () -> Unit,
    val secondAction: () -> Unit,
    val classId: Int
) : Function2<Any?, Any?, Any> {

    /**
     * Ignores its third argument, so both constructors produce identical lambdas.
     */
    constructor(firstAction: () -> Unit, secondAction: () -> Unit, unused: Int, classId: Int) :
        this(firstAction, secondAction, classId)

    /**
     * p1 must be a GapComposer and p2 an Int, or the casts throw. The Int is only read by the
     * gated cases 0 and 2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId) {
            0 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    // firstAction and secondAction are passed by position, so swapping them at
                    // construction swaps which parameter receives each callback.
                    EnumEntriesKt.InviteButtonsRowMolecule(
                        firstAction,
                        secondAction,
                        null,
                        null,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                p1 as GapComposer
                p2 as Int
                // Runs on every invocation with updateChangedFlags(1). Here and in the other
                // direct calls, the composer comes before the flags argument.
                AnalyticsOptInFooter(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(1)
                )
                return Unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val rememberedValue = p2 as Int
                if (composer.shouldExecute(
                        (rememberedValue and 3) != 2,
                        rememberedValue and 1
                    )
                ) {
                    // Wraps both callbacks in one lambda object that rememberComposableLambda
                    // stores under a fixed key, and passes it as ButtonColumnMolecule's second
                    // argument.
                    Jsoup.ButtonColumnMolecule(
                        null,
                        rememberComposableLambda(588185286, true, `TextFieldImplKt$$ExternalSyntheticLambda20`(firstAction, secondAction), composer),
                        composer,
                        48,
                        1
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                p1 as GapComposer
                p2 as Int
                SetupBiometricFooter(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                p1 as GapComposer
                p2 as Int
                // Differs from the other direct calls only in passing updateChangedFlags(49)
                // instead of updateChangedFlags(1).
                EpoChatSignUpDialog(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(49)
                )
                return Unit
            }
            5 -> {
                p1 as GapComposer
                p2 as Int
                NotificationCategory(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(1)
                )
                return Unit
            }
            6 -> {
                p1 as GapComposer
                p2 as Int
                // Same direct call pattern, targeting EmptySpaceView from this package.
                EmptySpaceView(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(1)
                )
                return Unit
            }
            7 -> {
                p1 as GapComposer
                p2 as Int
                UnblockConfirmationDialog(
                    firstAction,
                    secondAction,
                    p1,
                    updateChangedFlags(1)
                )
                return Unit
            }
        }
        // Reached for any classId outside 0 to 7, including negative values, so an unexpected id
        // shows BlockConfirmationDialog rather than failing.
        p1 as GapComposer
        p2 as Int
        BlockConfirmationDialog(
            firstAction,
            secondAction,
            p1,
            updateChangedFlags(1)
        )
        return Unit
    }
}
