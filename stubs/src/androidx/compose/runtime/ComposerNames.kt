// Stand-in names: the runtime's composer class is internal, so the lowered code's GapComposer is read as the public Composer it implements (the instances stay the runtime's own); the Android-only ParcelableSnapshotMutableIntState is read as the MutableIntState it implements; the companion's class name is read as the companion.
package androidx.compose.runtime

typealias GapComposer = Composer

typealias ParcelableSnapshotMutableIntState = MutableIntState

typealias `Composer$Companion` = Composer.Companion
