// Stand-in name: the merged lambda under this name is a legacy text field's edit-command callback, read as the function type it implements.
package androidx.compose.material3

typealias `AppBarKt$$ExternalSyntheticLambda10` = (List<*>) -> Unit
