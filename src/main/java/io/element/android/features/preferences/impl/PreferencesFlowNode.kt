/*
 * Runs the preferences screens on a back stack that starts at Root and is restored from the build
 * context's saved state map. resolve maps each navigation target to the node for it. The root,
 * notification settings and default notification setting nodes get a plugin that wraps this flow,
 * and the default setting node also gets inputs taken from its target. Child nodes such as about
 * and developer settings reach this flow through their parent and push targets onto backstack.
 */
package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import com.fendetor.appyx.navmodel.backstack.BackStack
import io.element.android.appnav.LoggedInFlowNodeResolveCallback4
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode
import io.element.android.features.logout.impl.LogoutNode
import io.element.android.features.preferences.impl.about.AboutNode
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode
import io.element.android.features.preferences.impl.root.PreferencesRootNode
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.securebackup.impl.SecureBackupFlowNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsNode
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryNode

/** The preferences flow: the root list, with the screens it opens pushed over it. */
class PreferencesFlowNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) :
    ParentNode<PreferencesFlowNode.NavTarget>(BackStack(NavTarget.Root, buildContext.savedStateMap), buildContext, plugins) {
    /** The logged-in flow's callback, among the plugins. */
    val callback: LoggedInFlowNodeResolveCallback4 get() = plugins.filterIsInstance<LoggedInFlowNodeResolveCallback4>().first()

    /**
     * The node's nav model, cast to the BackStack it was built with. The about and developer
     * settings nodes push onto it through their parent.
     */
    val backstack: BackStack get() = navModel as BackStack

    /**
     * Called for each target on the stack. The when covers every NavTarget of the sealed
     * interface, so a new target does not compile until it gets a branch here.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        // The root node's plugins hold a PreferencesFlowNodeResolveCallback1 that wraps this flow.
        NavTarget.Root -> createNode<PreferencesRootNode>(buildContext, listOf(PreferencesFlowNodeResolveCallback1(this)))
        NavTarget.Labs -> createNode<LabsNode>(buildContext)
        NavTarget.Logout -> createNode<LogoutNode>(buildContext)
        is NavTarget.EditDefaultNotificationSetting -> createNode<EditDefaultNotificationSettingNode>(buildContext, listOf(EditDefaultNotificationSettingNode.Inputs(navTarget.isOneToOne), PreferencesFlowNodeResolveCallback5(this)))
        is NavTarget.UserProfile -> createNode<EditUserProfileNode>(buildContext)
        // The notification settings get a callback type of their own that wraps this flow.
        NavTarget.NotificationSettings -> createNode<NotificationSettingsNode>(buildContext, listOf(PreferencesFlowNodeResolveNotificationSettingsCallback1(this)))
        NavTarget.TroubleshootNotifications -> createNode<TroubleshootNotificationsNode>(buildContext)
        NavTarget.PushHistory -> createNode<PushHistoryNode>(buildContext)
        NavTarget.SecureBackup -> createNode<SecureBackupFlowNode>(buildContext)
        // The developer settings node casts its parent to this class to push PushHistory and
        // TroubleshootNotifications, so it must be a direct child.
        NavTarget.DeveloperSettings -> createNode<DeveloperSettingsNode>(buildContext)
        NavTarget.LockScreenSettings -> createNode<LockScreenSettingsFlowNode>(buildContext)
        // The about node pushes OpenSourceLicenses onto backstack through its parent.
        NavTarget.About -> createNode<AboutNode>(buildContext)
        // OpenSourceLicenses resolves to the licenses flow node.
        NavTarget.OpenSourceLicenses -> createNode<DependenciesFlowNode>(buildContext)
        NavTarget.BugReport -> createNode<BugReportNode>(buildContext)
    }

    /** The screens this flow navigates between. */
    sealed interface NavTarget {
        /**
         * The back stack's initial element.
         */
        data object Root : NavTarget
        data object Labs : NavTarget
        data object Logout : NavTarget
        /**
         * The flag is copied into the edit node's inputs. As data classes, two targets with the
         * same flag are equal.
         */
        data class EditDefaultNotificationSetting(val isOneToOne: Boolean) : NavTarget
        data class UserProfile(val matrixUser: MatrixUser) : NavTarget
        data object NotificationSettings : NavTarget
        data object TroubleshootNotifications : NavTarget
        data object PushHistory : NavTarget
        data object SecureBackup : NavTarget
        data object DeveloperSettings : NavTarget
        data object LockScreenSettings : NavTarget
        data object About : NavTarget
        data object OpenSourceLicenses : NavTarget
        data object BugReport : NavTarget
    }
}
