/*
 * Builds the signed-out screen's composables under restart scopes: a footer whose one button shows
 * the sign-in-again label and calls onSignInAgain, and a content node.
 */
package io.element.android.features.signedout.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.theme.components.IconKt

/** The signed-out screen's footer (lowered form): the sign-in-again button. */
object SignedOutViewKt {
    @JvmStatic
    fun SignedOutFooter(onSignInAgain: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1573626312, SpaceViewLambda20(20, onSignInAgain)) {
            // The label comes from the string resource looked up through the composer, and the
            // button gets onSignInAgain as its click action.
            IconKt.Button(JavaTools.stringResource(R.string.action_sign_in_again, composer), onSignInAgain, null, true, null, false, false, null, composer, 0, 0)
        }
}

/** The signed-out screen's content. */
fun SignedOutContent(changed: Int, composer: Composer) =
    restartable(composer, -1398123713, SpaceViewLambda25(19)) { emitNode(composer, "SignedOutContent") }
