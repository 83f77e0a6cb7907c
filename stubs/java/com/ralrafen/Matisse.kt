// Stand-in for the Matisse image picker's entry point: Matisse.from(activity) and its options start MatisseActivity
// with forResult(requestCode); obtainResult reads the chosen images' Uris from the result Intent.
package com.ralrafen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import com.ralrafen.engine.ImageEngine
import com.ralrafen.entity.CaptureStrategy
import com.ralrafen.ui.MatisseActivity

class Matisse private constructor(private val activity: Activity) {
    internal var mimeTypes = MimeTypeManager.ofImage()
    internal var countable = false
    internal var capture = false
    internal var crop = false
    internal var circleCrop = false
    internal var maxSelectable = 1
    internal var captureStrategy: CaptureStrategy? = null
    internal var thumbnailScale = 0.5f
    internal var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    internal var engine: ImageEngine? = null

    fun choose(mimeTypes: Set<String>) = apply { this.mimeTypes = mimeTypes }

    /** Checked images show their selection number instead of a tick. */
    fun countable(countable: Boolean) = apply { this.countable = countable }

    /** Offers taking a photo with the camera (needs captureStrategy). */
    fun capture(capture: Boolean) = apply { this.capture = capture }

    /** A single chosen image goes through UCropActivity first. */
    fun isCrop(crop: Boolean) = apply { this.crop = crop }

    fun isCircleCrop(circle: Boolean) = apply { circleCrop = circle }

    fun maxSelectable(max: Int) = apply { maxSelectable = max }

    fun captureStrategy(strategy: CaptureStrategy) = apply { captureStrategy = strategy }

    /** Thumbnail size as a share of the grid cell. */
    fun thumbnailScale(scale: Float) = apply { thumbnailScale = scale }

    fun restrictOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun imageEngine(engine: ImageEngine) = apply { this.engine = engine }

    fun forResult(requestCode: Int) {
        spec = this
        activity.startActivityForResult(Intent(activity, MatisseActivity::class.java), requestCode)
    }

    companion object {
        private const val EXTRA_RESULT = "matisse_result"

        /** Options of the picker being shown. */
        internal var spec: Matisse? = null

        @JvmStatic
        fun from(activity: Activity) = Matisse(activity)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun obtainResult(data: Intent): List<Uri> = data.getParcelableArrayListExtra<Uri>(EXTRA_RESULT).orEmpty()

        internal fun result(uris: List<Uri>) = Intent().putParcelableArrayListExtra(EXTRA_RESULT, ArrayList(uris))
    }
}
