package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.IconKt
import com.belsavo.util.JavaTools
import com.epochat.app.R
import kotlinx.collections.immutable.ImmutableList

/** The optimizer's holder of an avatar cluster and the invite buttons row (lowered form), moved off the stdlib's class of that name. */
object EnumEntriesKt {
    /** An AvatarCluster node named by its description, one Avatar node per avatar. */
    @JvmStatic
    fun AvatarCluster(avatars: ImmutableList<*>, modifier: Modifier?, hideAvatarImages: Boolean, contentDescription: String, composer: Composer, changed: Int) =
        emitNode(composer, "AvatarCluster", contentDescription, modifier = modifier ?: Modifier) {
            avatars.forEach { emitNode(composer, "Avatar", (it as? AvatarData)?.let { data -> data.name ?: data.id } ?: it.toString()) }
        }

    /** The Decline and Accept buttons of an invite. */
    @JvmStatic
    fun InviteButtonsRowMolecule(onDeclineClick: Function0<*>, onAcceptClick: Function0<*>, modifier: Modifier?, declineText: String?, acceptText: String?, composer: Composer, changed: Int) =
        emitNode(composer, "Row", modifier = modifier ?: Modifier) {
            IconKt.OutlinedButton(declineText ?: JavaTools.stringResource(R.string.action_decline, composer), onDeclineClick, null, true, null, false, false, null, composer, 0, 0)
            IconKt.Button(acceptText ?: JavaTools.stringResource(R.string.action_accept, composer), onAcceptClick, null, true, null, false, false, null, composer, 0, 0)
        }
}
