/*
 * Supplies the child-rendering content for one of six parent nodes, chosen by classId. Ids 0 and 1
 * draw MainNode and ShareNode children through ChildrenTransitionScope.children. Ids 2, 3, 4 and
 * every other id draw SpaceFlowNode, SpaceSettingsFlowNode, UserProfileFlowNode or
 * ViewFolderFlowNode children through SafeChildrenTransitionScope.safeChildren, each with a
 * remembered back-stack content lambda. Each branch casts the untyped arguments, works out whether
 * the scope changed, and then either skips the group or renders the node's NavTarget children. If
 * thisChildren or the scope is not the type the classId expects, the cast throws
 * ClassCastException.
 */
package io.element.android.x

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.fendetor.appyx.core.composable.ChildrenTransitionScope
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.`SpaceFlowNode$View$$inlined$BackstackView$2$1`
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode
import io.element.android.features.space.impl.settings.`SpaceSettingsFlowNode$View$$inlined$BackstackView$2$1`
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.impl.`UserProfileFlowNode$View$$inlined$BackstackView$2$1`
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.`ViewFolderFlowNode$View$$inlined$BackstackView$2$1`
import io.element.android.libraries.architecture.appyx.SafeChildrenTransitionScope

/** Children content of several parent nodes; classId selects the node type. */
class `MainNode$View$$inlined$Children$1`(
    val thisChildren: ParentNode<*>,
    val classId: Int,
) : Function3<Any, Any, Any, Unit> {
    /**
     * The three untyped arguments are, in order, the transition scope, the GapComposer and an Int
     * change mask.
     */
    override fun invoke(scope: Any, it: Any, changed: Any): Unit {
        when (classId) {
            0 -> {
                val transitionScope = scope as ChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                // When neither bit 2 nor bit 4 is set, the caller has not said whether the scope
                // changed, so the composer is asked: 4 means changed and 2 means unchanged. For
                // example, flags 16 with an unchanged scope becomes 18.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                // The test (flags and 19) == 18 needs bits 16 and 2 set and bit 1 clear; only
                // then, and only while the composer is skipping, is the group skipped. For
                // example, 18 can skip, while 19 or 20 renders.
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val node = thisChildren as MainNode
                    // This replace group must be closed by the endReplaceGroup below; the skip
                    // path never opens one.
                    composer.startReplaceGroup(-1153222743)
                    // The last argument keeps only flag bits 2, 4 and 8, moved up by 9, plus
                    // 0x180, because the shifted 0x30 is masked away by 0x1c00. For example, flags
                    // 18 gives 0x400 or 0x180 = 0x580, and flags 20 gives 0x980.
                    transitionScope.children(
                        node,
                        MainNode.RootNavTarget::class,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val transitionScope = scope as ChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                if ((flags and 19) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // These are the same steps as case 0, applied to ShareNode and its NavTarget
                    // class.
                    val node = thisChildren as ShareNode
                    composer.startReplaceGroup(-1153222743)
                    transitionScope.children(
                        node,
                        ShareNode.NavTarget::class,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                    composer.endReplaceGroup()
                }
            }
            2 -> {
                val transitionScope = scope as SafeChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                // shouldExecute receives two values: whether work is needed, which is the inverse
                // of the skip test used in cases 0 and 1, and bit 1 of the flags. When it returns
                // false, the group is skipped.
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val node = thisChildren as SpaceFlowNode
                    // The back-stack content lambda is remembered under a fixed key, so the same
                    // instance is reused across recompositions instead of being rebuilt.
                    val content = rememberComposableLambda(1682285960, false, `SpaceFlowNode$View$$inlined$BackstackView$2$1`.INSTANCE, composer)
                    // This uses the same mask as case 0; safeChildren also takes the content
                    // lambda, placed before the composer.
                    transitionScope.safeChildren(
                        node,
                        SpaceFlowNode.NavTarget::class,
                        content,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Cases 3, 4 and the default repeat case 2, each with its own node, NavTarget
                // class and back-stack content.
                val transitionScope = scope as SafeChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val node = thisChildren as SpaceSettingsFlowNode
                    val content = rememberComposableLambda(1682285960, false, `SpaceSettingsFlowNode$View$$inlined$BackstackView$2$1`.INSTANCE, composer)
                    transitionScope.safeChildren(
                        node,
                        SpaceSettingsFlowNode.NavTarget::class,
                        content,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val transitionScope = scope as SafeChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val node = thisChildren as UserProfileFlowNode
                    val content = rememberComposableLambda(1682285960, false, `UserProfileFlowNode$View$$inlined$BackstackView$2$1`.INSTANCE, composer)
                    transitionScope.safeChildren(
                        node,
                        UserProfileFlowNode.NavTarget::class,
                        content,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every classId above 4 lands here, so any unlisted id expects thisChildren to be
                // a ViewFolderFlowNode.
                val transitionScope = scope as SafeChildrenTransitionScope<*, *>
                val composer = it as GapComposer
                var flags = (changed as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(transitionScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val node = thisChildren as ViewFolderFlowNode
                    val content = rememberComposableLambda(1682285960, false, `ViewFolderFlowNode$View$$inlined$BackstackView$2$1`.INSTANCE, composer)
                    transitionScope.safeChildren(
                        node,
                        ViewFolderFlowNode.NavTarget::class,
                        content,
                        composer,
                        0x180 or ((((flags shl 6) and 0x380 or 0x30) shl 3) and 0x1c00),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
