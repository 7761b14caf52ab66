// Stand-in name: the runtime's composer class is internal, so the lowered code's GapComposer is read as the public Composer it implements (the instances stay the runtime's own).
package androidx.compose.runtime

typealias GapComposer = Composer
