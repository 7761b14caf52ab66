// Stand-in for com.caverock.androidsvg.SVG in the merged form the code uses: a holder of the dependencies it is built with.
package com.caverock.androidsvg

class SVG(vararg val dependencies: Any?) {
    val rootElement: Any? get() = dependencies.getOrNull(0)
    val cssRules: Any? get() = dependencies.getOrNull(1)
    val idToElementMap: Any? get() = dependencies.getOrNull(2)
}
