/*
 * Packs the arguments for one of five composables into a single two-argument function object, so
 * the call can be repeated later with a new Composer. Each public constructor fixes classId and
 * places its arguments into firstArg, secondArg and lastArg in its own order. invoke then reads
 * classId, casts those slots back to the types that constructor stored, and calls the matching
 * composable with obj as the Composer.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.element.android.features.home.impl.roomlist.RoomListContextMenuKt
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.libraries.designsystem.components.BadgeKt
import io.element.android.libraries.matrix.ui.messages.reply.InReplyToDetails
import io.element.android.libraries.textcomposer.TextComposerKt
import kotlinx.collections.immutable.ImmutableList
import io.element.android.libraries.designsystem.components.EnumEntriesKt

/**
 * Restartable composable lambda shared by several screens; [classId] selects which composable is re-invoked.
 */
class SpaceViewLambda22 private constructor(
    @JvmField val classId: Int,
    @JvmField val number: Int,
    @JvmField val flag: Boolean,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val lastArg: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Stores onFirst in firstArg, onSecond in secondArg and modifier in lastArg under classId 0.
     * The changed argument is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        number: Int,
        changed: Int,
        modifier: Modifier,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        flag: Boolean,
    ) : this(0, number, flag, onFirst, onSecond, modifier)

    /**
     * Stores the shown menu state first and the two handlers after it, so the classId 1 branch
     * casts secondArg and lastArg to handlers taking that state.
     */
    constructor(
        shown: RoomListState.DeclineInviteMenu.Shown,
        flag: Boolean,
        onFirst: (RoomListState.DeclineInviteMenu.Shown) -> Unit,
        onSecond: (RoomListState.DeclineInviteMenu.Shown) -> Unit,
        number: Int,
    ) : this(1, number, flag, shown, onFirst, onSecond)

    /**
     * Stores onClick before details, which is why the classId 4 branch reads secondArg as the
     * details and firstArg as the click callback.
     */
    constructor(
        details: InReplyToDetails,
        flag: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        number: Int,
    ) : this(4, number, flag, onClick, details, modifier)

    constructor(
        title: String,
        text: String,
        flag: Boolean,
        modifier: Modifier,
        number: Int,
    ) : this(2, number, flag, title, text, modifier)

    /**
     * Keeps the list in firstArg, the text in secondArg and the modifier in lastArg, so the
     * classId 3 branch passes lastArg before flag and secondArg last.
     */
    constructor(
        list: ImmutableList<*>,
        modifier: Modifier,
        flag: Boolean,
        text: String,
        number: Int,
    ) : this(3, number, flag, list, text, modifier)

    /**
     * obj2 is never read here; the flags come from the stored number instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?) {
        // The primary constructor is private, so only the five constructors above create
        // instances. classId is therefore always 0 to 4, and the else branch is reached only for
        // classId 4.
        when (classId) {
            // Here number is passed as an ordinary argument and updateChangedFlags gets a constant
            // 1. The other branches pass number or 1 instead; for example, number 6 becomes 7.
            0 ->
                SpaceViewKt.ManageModeTopBar(
                    number,
                    flag,
                    firstArg as () -> Unit,
                    secondArg as () -> Unit,
                    lastArg as Modifier,
                    obj as Composer,
                    updateChangedFlags(1)
                )
            1 ->
                RoomListContextMenuKt.RoomListDeclineInviteMenu(
                    firstArg as RoomListState.DeclineInviteMenu.Shown,
                    flag,
                    secondArg as Function1<RoomListState.DeclineInviteMenu.Shown, Unit>,
                    lastArg as Function1<RoomListState.DeclineInviteMenu.Shown, Unit>,
                    obj as Composer,
                    updateChangedFlags(number or 1)
                )
            2 ->
                BadgeKt.InformativeAnnouncement(
                    firstArg as String,
                    secondArg as String,
                    flag,
                    lastArg as Modifier,
                    obj as Composer,
                    updateChangedFlags(number or 1)
                )
            3 ->
                EnumEntriesKt.AvatarCluster(
                    firstArg as ImmutableList<*>,
                    lastArg as Modifier,
                    flag,
                    secondArg as String,
                    obj as Composer,
                    updateChangedFlags(number or 1)
                )
            else ->
                TextComposerKt.ReplyToModeView(
                    secondArg as InReplyToDetails,
                    flag,
                    firstArg as () -> Unit,
                    lastArg as Modifier,
                    obj as Composer,
                    updateChangedFlags(number or 1)
                )
        }
    }
}
