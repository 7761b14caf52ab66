// Stand-in for the node framework's navigation key: a navigation target and the id that tells two equal targets apart.
package com.fendetor.appyx.core.navigation

import java.util.UUID

data class NavKey @JvmOverloads constructor(@JvmField val navTarget: Any?, val id: String = UUID.randomUUID().toString())
