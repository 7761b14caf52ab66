package io.element.android.features.viewfolder.impl.model

/** One line of a folder listing: the way up, a folder, or a file. */
sealed interface Item {
    data object Parent : Item

    data class Folder(val path: String) : Item

    data class File(val path: String, val name: String) : Item
}
