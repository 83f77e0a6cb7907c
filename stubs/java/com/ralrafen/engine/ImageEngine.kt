// Stand-in for the Matisse picker's ImageEngine: how the picker loads its grid thumbnails.
package com.ralrafen.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

interface ImageEngine {
    /** Loads the image at uri into imageView, scaled to resize x resize pixels. */
    fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri)
}
