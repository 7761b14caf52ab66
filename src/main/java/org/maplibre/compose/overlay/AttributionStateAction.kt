/*
 * Bundles many small callbacks into one Function0, each bound to a single MutableState and chosen
 * by classId in invoke. Most branches write a fixed value or toggle a Boolean and return Unit.
 * Branches 3, 14 and 16 instead read the state and return a computed value, and 15, 17 and 18 read
 * a stored function and call it. The state's type is fixed only by the branch, and each cast is
 * unchecked, so a mismatch surfaces when the value is used, not at the cast.
 */
package org.maplibre.compose.overlay

import androidx.compose.runtime.MutableState
import io.element.android.features.roomdetails.impl.members.SelectedSection
import io.element.android.libraries.matrix.ui.media.AvatarAction
import io.element.android.libraries.mediaviewer.impl.local.PlayableState
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import kotlinx.collections.immutable.toImmutableList
import timber.log.Timber

/**
 * Runs one of several small actions on [state], selected by [classId].
 */
class AttributionStateAction(
    val state: MutableState<*>,
    val classId: Int,
) : Function0<Any> {
    /**
     * Any classId outside 0..22 reaches else, which writes false just as branches 1, 4, 7, 11 and
     * 20 do.
     */
    override fun invoke(): Any {
        when (classId) {
            // Toggles: true becomes false and false becomes true; branches 5, 6 and 22 behave the
            // same.
            0 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = !state.value
                }
            }
            1 -> {
                state as MutableState<Boolean>
                return Unit.also { state.value = false }
            }
            2 -> {
                state as MutableState<SelectedSection>
                return Unit.also {
                    state.value = SelectedSection.MEMBERS
                }
            }
            // Builds avatar menu actions: TakePhoto and ChoosePhoto always, with Remove added only
            // while the stored URL is non-null. Example: null gives [TakePhoto, ChoosePhoto]; any
            // non-null URL gives all three.
            3 -> {
                state as MutableState<String?>
                val avatarUrl = state.value
                val avatarAction = if (avatarUrl != null) AvatarAction.Remove else null
                // filterNotNull drops the missing Remove entry, so the list keeps its order with
                // no gap.
                return arrayOf(
                    AvatarAction.TakePhoto,
                    AvatarAction.ChoosePhoto,
                    avatarAction,
                ).filterNotNull().toImmutableList()
            }
            4 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = false
                }
            }
            5 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = !state.value
                }
            }
            6 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = !state.value
                }
            }
            7 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = false
                }
            }
            8 -> {
                state as MutableState<Exception?>
                return Unit.also {
                    state.value = null
                }
            }
            // Branches 9, 10 and 19 all write true.
            9 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = true
                }
            }
            10 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = true
                }
            }
            11 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = false
                }
            }
            // Resets a nullable Boolean to null, a third value apart from true and false; branch
            // 21 does the same.
            12 -> {
                state as MutableState<Boolean?>
                return Unit.also {
                    state.value = null
                }
            }
            13 -> {
                state as MutableState<Any?>
                return Unit.also {
                    state.value = null
                }
            }
            // Reads isVisible at call time, so each call reflects the controller state as it is
            // then; branch 16 is identical.
            14 -> {
                state as MutableState<MediaPlayerControllerState>
                return PlayableState.Playable(state.value.isVisible)
            }
            // Logs a warning, then runs whatever callback the state holds at this moment, so
            // replacing the state's value changes what a later call runs.
            15 -> {
                state as MutableState<() -> Unit>
                return Unit.also {
                    Timber.w("Audio focus lost")
                    state.value()
                }
            }
            16 -> {
                state as MutableState<MediaPlayerControllerState>
                return PlayableState.Playable(state.value.isVisible)
            }
            // Fetches the listener from the state on each call and passes false; branch 18 passes
            // true.
            17 -> {
                state as MutableState<(Boolean) -> Unit>
                return Unit.also {
                    val onEnableListener = state.value
                    onEnableListener(false)
                }
            }
            18 -> {
                state as MutableState<(Boolean) -> Unit>
                return Unit.also {
                    val onEnableListener = state.value
                    onEnableListener(true)
                }
            }
            19 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = true
                }
            }
            20 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = false
                }
            }
            21 -> {
                state as MutableState<Boolean?>
                return Unit.also {
                    state.value = null
                }
            }
            22 -> {
                state as MutableState<Boolean>
                return Unit.also {
                    state.value = !state.value
                }
            }
            else -> {
                state as MutableState<Boolean>
                return Unit.also { state.value = false }
            }
        }
    }
}
