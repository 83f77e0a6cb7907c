// Stand-in for uCrop's crop screen: shows the picked image (extra "ucrop_input") in UCropView; 完成 saves the crop area
// as a JPEG in the cache and returns its file Uri the way Matisse.obtainResult reads it (an image that can't be read is
// handed on unchanged); 取消 returns RESULT_CANCELED.
package com.ralrafen.ucrop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrafen.Matisse
import com.ralrafen.databinding.UcropActivityPhotoboxBinding
import java.io.File
import kotlin.math.max

class UCropActivity : AppCompatActivity() {
    private lateinit var binding: UcropActivityPhotoboxBinding
    private var input: Uri? = null
    private var image: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UcropActivityPhotoboxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        input = intent.getParcelableExtra(EXTRA_INPUT)
        image = input?.let { decode(it) }
        binding.ucrop.circle = intent.getBooleanExtra(EXTRA_CIRCLE, false)
        binding.ucrop.setImageBitmap(image)
        binding.buttonBack.setOnClickListener { finish() }
        binding.buttonComplete.setOnClickListener { complete() }
    }

    /** Reads the image, halved until its longer side is at most MAX_SIDE. */
    private fun decode(uri: Uri): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }.getOrNull()

    private fun complete() {
        val source = image
        val output = if (source == null) input else {
            val file = File(cacheDir, "ucrop_${System.currentTimeMillis()}.jpg")
            file.outputStream().use { binding.ucrop.crop(source).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Uri.fromFile(file)
        }
        setResult(RESULT_OK, Matisse.result(listOfNotNull(output)))
        finish()
    }

    companion object {
        const val EXTRA_INPUT = "ucrop_input"
        const val EXTRA_CIRCLE = "ucrop_circle"
        private const val MAX_SIDE = 2048
    }
}
