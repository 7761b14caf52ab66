package io.element.android.features.poll.impl.create

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.di.MergedMetroFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The poll form, new or with the poll it edits: a question and from two to twenty answers; Save sends the poll to the room and goes back. */
class CreatePollPresenter(vararg val dependencies: Any?) {
    private val repository by lazy { dependencies.filterIsInstance<PollRepository.Factory>().first().create() }
    @Suppress("UNCHECKED_CAST")
    private val backNavigator get() = dependencies[0] as () -> Unit
    private val editedPollId get() = (dependencies[1] as? CreatePollMode.EditPoll)?.eventId?.value

    /** The form's state (lowered form). */
    fun present(composer: Composer, changed: Int): CreatePollState {
        val form = composer.cache(false) { mutableStateOf(PollFormState("", listOf("", ""))) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val load: suspend CoroutineScope.() -> Unit = {
            editedPollId?.let { repository.getPoll(it) }?.let { poll -> form.value = PollFormState(poll.body, poll.poll!!.answers.map { it.text }) }
        }
        LaunchedEffect(editedPollId, load as Function2<*, *, *>, composer, 0)
        val value = form.value
        val answers = value.answers.filter { it.isNotBlank() }
        val canSave = value.question.isNotBlank() && answers.size >= 2
        return CreatePollState(value.answers, value.answers.size < MAX_ANSWERS, value.question, canSave, editedPollId != null) { event ->
            val current = form.value
            when (event) {
                is CreatePollEvent.SetQuestion -> form.value = current.copy(question = event.question)
                is CreatePollEvent.SetAnswer -> form.value = current.copy(answers = current.answers.toMutableList().also { it[event.index] = event.text })
                CreatePollEvent.AddAnswer -> if (current.answers.size < MAX_ANSWERS) form.value = current.copy(answers = current.answers + "")
                is CreatePollEvent.RemoveAnswer -> if (current.answers.size > 2) form.value = current.copy(answers = current.answers.filterIndexed { i, _ -> i != event.index })
                CreatePollEvent.Save -> if (canSave) scope.launch { repository.savePoll(editedPollId, value.question, answers).onSuccess { backNavigator() } }
            }
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = CreatePollPresenter(*dependencies())

        /** The presenter with its assisted arguments before the dependencies. */
        fun create(vararg assisted: Any?) = CreatePollPresenter(*assisted, *dependencies())
    }

    /** Assisted factory of [CreatePollPresenter]: the presenter of [mode] that goes back through [backNavigator] once the poll is sent. */
    interface Factory {
        fun create(backNavigator: () -> Unit, mode: CreatePollMode): CreatePollPresenter

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(backNavigator: () -> Unit, mode: CreatePollMode) = (delegateFactory as MetroFactory).create(backNavigator, mode)
        }
    }

    /** A new poll, or the edit of the poll started by [EditPoll.eventId]. */
    sealed interface CreatePollMode {
        data object NewPoll : CreatePollMode

        data class EditPoll(val eventId: EventId) : CreatePollMode
    }

    private companion object {
        const val MAX_ANSWERS = 20
    }
}
