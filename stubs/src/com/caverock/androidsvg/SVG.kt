// Stand-in for com.caverock.androidsvg.SVG in the merged form the code uses: a holder of the dependencies it is built with.
package com.caverock.androidsvg

class SVG(vararg val dependencies: Any?) {
    @JvmField val rootElement: Any? = dependencies.getOrNull(0)
    @JvmField val cssRules: Any? = dependencies.getOrNull(1)
    @JvmField val idToElementMap: Any? = dependencies.getOrNull(2)
}
