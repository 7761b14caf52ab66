/*
 * Reads string resources from the first Resources found among its dependencies, in any position.
 */
package io.element.android.services.toolbox.impl.strings

import android.content.res.Resources
import io.element.android.services.toolbox.api.strings.StringProvider

class AndroidStringProvider(vararg val dependencies: Any?) : StringProvider {
    /**
     * With no Resources among the dependencies, first() throws.
     */
    override fun getString(resId: Int): String = dependencies.filterIsInstance<Resources>().first().getString(resId)
}
