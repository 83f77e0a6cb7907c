// Stand-in for the Matisse picker screen: lists the device's images (MediaStore) in a grid; tapping a cell checks it,
// 使用 returns the checked Uris to the caller of Matisse.forResult (a single one through UCropActivity when isCrop is
// set), 拍照 takes one with the camera app.
package com.ralrafen.ui

import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat.requireViewById
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrafen.Matisse
import com.ralrafen.R
import com.ralrafen.databinding.ViewMediaGridContentBinding
import com.ralrafen.ucrop.UCropActivity
import java.io.File

/**
 * Needs Matisse.spec set before launch, and finishes at once without it. onDestroy clears spec
 * only when this screen is finishing and the spec is still its own. The image list is read once,
 * in onCreate, and shown in three columns of cells cellSize high, a third of the screen width.
 * toggle keeps the picks in tap order, stops at maxSelectable, and enables the apply button only
 * while something is picked. When countable is set, a cell shows its place in that order, with 1
 * for the first. A camera photo goes through done like a single pick, so cropping applies to it
 * too.
 */
class MatisseActivity : AppCompatActivity() {
    private lateinit var spec: Matisse
    private val images = mutableListOf<Uri>()
    private val selected = mutableListOf<Uri>()
    private val adapter = GridAdapter()
    private lateinit var apply: TextView
    private var cellSize = 0
    private var photo: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        spec = Matisse.spec ?: return finish()
        requestedOrientation = spec.orientation
        setContentView(R.layout.matisse_activity)
        cellSize = resources.displayMetrics.widthPixels / SPAN
        apply = requireViewById(this, R.id.matisse_apply)
        apply.isEnabled = false
        apply.setOnClickListener { done(selected) }
        requireViewById<View>(this, R.id.matisse_back).setOnClickListener { finish() }
        requireViewById<View>(this, R.id.matisse_capture).apply {
            visibility = if (spec.capture) View.VISIBLE else View.GONE
            setOnClickListener { capture() }
        }
        val grid = requireViewById<RecyclerView>(this, R.id.matisse_grid)
        grid.layoutManager = GridLayoutManager(this, SPAN)
        grid.adapter = adapter
        loadImages()
    }

    /** The ids of MediaStore's images of the chosen MIME types, newest first. */
    private fun loadImages() {
        val types = spec.mimeTypes.toTypedArray()
        val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            media, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.MIME_TYPE + " IN (" + types.joinToString(",") { "?" } + ")", types,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) images.add(ContentUris.withAppendedId(media, cursor.getLong(id)))
        }
        adapter.notifyDataSetChanged()
    }

    private fun toggle(uri: Uri) {
        if (!selected.remove(uri)) {
            if (selected.size >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择${spec.maxSelectable}张图片", Toast.LENGTH_SHORT).show()
                return
            }
            selected.add(uri)
        }
        apply.isEnabled = selected.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    private fun done(uris: List<Uri>) {
        if (spec.crop && uris.size == 1) {
            // The crop screen answers the caller of forResult in place of this one.
            startActivity(
                Intent(this, UCropActivity::class.java)
                    .putExtra(UCropActivity.EXTRA_INPUT, uris[0])
                    .putExtra(UCropActivity.EXTRA_CIRCLE, spec.circleCrop)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            )
        } else {
            setResult(RESULT_OK, Matisse.result(uris))
        }
        finish()
    }

    /** Asks the camera app for a photo into a file shared through the capture strategy's FileProvider. */
    private fun capture() {
        try {
            val strategy = spec.captureStrategy!!
            val dir = if (strategy.isPublic) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            else getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            file.parentFile?.mkdirs()
            val uri = FileProvider.getUriForFile(this, strategy.authority, file)
            @Suppress("DEPRECATION")
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAPTURE
            )
            photo = uri
        } catch (e: Exception) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = photo
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && uri != null) done(listOf(uri))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && Matisse.spec === spec) Matisse.spec = null
    }

    private class Cell(view: View, val binding: ViewMediaGridContentBinding) : RecyclerView.ViewHolder(view)

    private inner class GridAdapter : RecyclerView.Adapter<Cell>() {
        private val placeholder = ColorDrawable(Color.LTGRAY)

        override fun getItemCount() = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize)
            val gap = (resources.displayMetrics.density * 2).toInt()
            frame.setPadding(gap, gap, gap, gap)
            // view_media_grid_content is a <merge>: its views are added to the cell and bound together.
            return Cell(frame, ViewMediaGridContentBinding.inflate(layoutInflater, frame, true))
        }

        override fun onBindViewHolder(holder: Cell, position: Int) {
            val uri = images[position]
            val index = selected.indexOf(uri)
            spec.engine?.loadThumbnail(
                this@MatisseActivity, (cellSize * spec.thumbnailScale).toInt(), placeholder, holder.binding.mediaThumbnail, uri
            )
            holder.binding.checkView.isChecked = index >= 0
            holder.binding.checkView.number = if (spec.countable) index + 1 else 0
            holder.itemView.setOnClickListener { toggle(uri) }
        }
    }

    private companion object {
        const val SPAN = 3
        const val REQUEST_CAPTURE = 1
    }
}
