/*
 * Loads a thumbnail as a bitmap from the uri, scaled to a resize-by-resize square with center
 * crop, and shows placeholder until the bitmap arrives.
 */
package com.sylelin.cn

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrafen.engine.ImageEngine

/**
 * 选图页的图片加载,用Glide加载缩略图
 */
class Glide4Engine : ImageEngine {

    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
            .into(imageView)
    }
}
