/*
 * Holds and gives up the device's audio focus for speech playback through Android's AudioManager,
 * and hosts a merged Metro factory that builds this class among several others. requestAudioFocus
 * builds a transient-gain request for speech media, stores it in request and passes it to the
 * audio manager. releaseAudioFocus abandons that same stored request and clears it, so the two
 * calls are meant to be paired: request, then release. The factory chooses what to build from
 * classId and passes all of its dependencies on.
 */
package io.element.android.libraries.audio.impl

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import androidx.webkit.internal.AssetHelper
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.logout.impl.AccountDeactivationPresenter
import io.element.android.features.messages.impl.timeline.components.reactionsummary.ReactionSummaryPresenter
import io.element.android.features.messages.impl.utils.messagesummary.DefaultMessageSummaryFormatter
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.audio.api.AudioFocus
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.di.MergedMetroFactory

/** The audio focus through the device's audio manager (of the context, its first dependency), as a voice message asks it. */
class DefaultAudioFocus(vararg val dependencies: Any?) : AudioFocus {
    /**
     * The last request made, kept because releaseAudioFocus must abandon that same object; null
     * means nothing is held.
     */
    private var request: AudioFocusRequest? = null
    /**
     * The service is looked up on each access, and the first dependency must be a Context or the
     * cast throws.
     */
    private val audioManager get() = (dependencies[0] as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun requestAudioFocus(onFocusLost: () -> Unit) {
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
        // Any negative focus change, which covers Android's loss codes whether transient, duckable
        // or permanent, counts as lost focus; gains are ignored.
        request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(attributes)
            .setOnAudioFocusChangeListener { if (it < 0) onFocusLost() }.build().also { audioManager.requestAudioFocus(it) }
    }

    override fun releaseAudioFocus() {
        // With no stored request this does nothing, and clearing it afterwards makes a repeated
        // release do nothing too.
        request?.let { audioManager.abandonAudioFocusRequest(it) }
        request = null
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        /**
         * Picks by classId, and each class gets the factory's dependencies spread as arguments;
         * for example 23, 27 and 29 all build an AssetHelper, and any id not listed builds a
         * DefaultAudioFocus.
         */
        override fun invoke(): Any? = when (classId) {
            10 -> AccountDeactivationPresenter(*dependencies())
            14 -> ReactionSummaryPresenter(*dependencies())
            15 -> DefaultMessageSummaryFormatter(*dependencies())
            17 -> DefaultPollContentStateFactory(*dependencies())
            19 -> DefaultRageShake(*dependencies())
            20 -> DefaultScreenshotHolder(*dependencies())
            22 -> DefaultKnockRoom(*dependencies())
            23, 27, 29 -> AssetHelper(*dependencies())
            24 -> LeaveSpacePresenter(*dependencies())
            25 -> AndroidClipboardHelper(*dependencies())
            28 -> DefaultDateTimeObserver(*dependencies())
            else -> DefaultAudioFocus(*dependencies())
        }
    }
}
