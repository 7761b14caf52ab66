/*
 * Holds a Uri with a nullable MIME type, made Parcelable through @Parcelize-generated code.
 */
package io.element.android.features.share.api

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UriToShare(val uri: Uri, val mimeType: String?) : Parcelable
