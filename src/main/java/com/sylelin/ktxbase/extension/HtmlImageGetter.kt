/*
 * Implements Html.ImageGetter so Html text can ask for a Drawable for each image source.
 */
package com.sylelin.ktxbase.extension

import android.graphics.drawable.Drawable
import android.text.Html

class HtmlImageGetter : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        TODO("Not yet implemented")
    }


}
