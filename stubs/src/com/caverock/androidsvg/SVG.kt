// Stand-in for com.caverock.androidsvg.SVG in the merged form the code uses: a holder of the dependencies it is built with; as a document (no renderer here), the root element and the size it declares.
package com.caverock.androidsvg

class SVG(vararg val dependencies: Any?) {
    @JvmField val rootElement: Any? = dependencies.getOrNull(0)
    @JvmField val cssRules: Any? = dependencies.getOrNull(1)
    @JvmField val idToElementMap: Any? = dependencies.getOrNull(2)

    /** The root's absolute width and height, else the view box's, else -1. */
    fun getDocumentDimensions(): `SVG$Box` {
        val root = rootElement as `SVG$Svg`
        return `SVG$Box`(0f, 0f, size(root.width, root.viewBox?.width ?: -1f), size(root.height, root.viewBox?.height ?: -1f))
    }

    private fun size(length: `SVG$Length`?, fallback: Float): Float =
        if (length != null && length.unit != "%") length.value else fallback
}
