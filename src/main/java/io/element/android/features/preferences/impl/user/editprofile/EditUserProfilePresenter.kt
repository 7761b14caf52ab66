package io.element.android.features.preferences.impl.user.editprofile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditUserProfilePresenter(vararg val dependencies: Any?) {
    private val client get() = dependencies.filterIsInstance<RustMatrixClient>().first()

    /**
     * The display name as the user edits it, starting from the account's; Save, offered for a changed name that is not
     * blank, sets it through the client and then reports it saved (lowered form).
     */
    fun present(composer: Composer, changed: Int): EditUserProfileState {
        val loaded = composer.cache(false) { mutableStateOf<String?>(null) }
        val name = composer.cache(false) { mutableStateOf("") }
        val saved = composer.cache(false) { mutableStateOf(false) }
        val load: suspend CoroutineScope.() -> Unit = {
            loaded.value = client.getUserProfile().getOrNull()?.displayName.orEmpty().also { name.value = it }
        }
        LaunchedEffect(client, load as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return EditUserProfileState(name.value, loaded.value != null && name.value.isNotBlank() && name.value != loaded.value, saved.value) { event ->
            when (event) {
                is EditUserProfileEvent.UpdateDisplayName -> name.value = event.name
                EditUserProfileEvent.Save -> scope.launch { saved.value = client.setDisplayName(name.value.trim()).isSuccess }
            }
        }
    }

    /** Assisted factory of [EditUserProfilePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /** The optimizer filed the presenter's bindings (the client and the media helpers) under the action list's Metro factory. */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = EditUserProfilePresenter(*((delegateFactory as DefaultActionListPresenter.MetroFactory).invoke() as DefaultActionListPresenter).dependencies)
        }
    }
}
