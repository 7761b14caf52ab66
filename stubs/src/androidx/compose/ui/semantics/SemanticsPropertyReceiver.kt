// Stand-in for Compose UI's semantics: a receiver keeps the semantics properties set on it by name.
package androidx.compose.ui.semantics

interface SemanticsPropertyReceiver {
    val properties: MutableMap<String, Any?>
}

var SemanticsPropertyReceiver.isTraversalGroup: Boolean
    get() = properties["IsTraversalGroup"] == true
    set(value) {
        properties["IsTraversalGroup"] = value
    }
