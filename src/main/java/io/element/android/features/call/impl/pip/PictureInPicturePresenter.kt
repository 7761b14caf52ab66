package io.element.android.features.call.impl.pip

class PictureInPicturePresenter(vararg val dependencies: Any?)
