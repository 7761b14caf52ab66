// Stand-in for the optimizer's merged lambda under this name: id 4 is the horizontal alignment a spaced arrangement is built with (kept only: the stand-in tree has no layout pass).
package androidx.camera.view

class `PreviewView$$ExternalSyntheticLambda2`(val classId: Int)
