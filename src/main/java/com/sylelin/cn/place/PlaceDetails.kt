package com.sylelin.cn.place

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.sylelin.ktxbase.extension.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Linux machines get only restart (4) and shutdown (5). Other machines get seven entries, because
 * only one of 0 or 1 is added.
 */
fun createOperateData(serverBean: PlaceServerBean):MutableList<PlaceOperateBean>{
    val operateList:MutableList<PlaceOperateBean> = mutableListOf()
    if(!serverBean.isLinux) {
        // A client is offered "set as server" (0), and a server is offered "set as client" (1).
        if (serverBean.isClient)
            operateList.add(PlaceOperateBean(title = "设为服务器", operateType = 0))
        else
            operateList.add(PlaceOperateBean(title = "设为客户机", operateType = 1))
        operateList.add(PlaceOperateBean(title = "远程观看", operateType = 2))
        operateList.add(PlaceOperateBean(title = "远程控制", operateType = 3))
    }
    operateList.add(PlaceOperateBean(title = "系统重启", operateType = 4))
    operateList.add(PlaceOperateBean(title = "系统关机", operateType = 5))
    if(!serverBean.isLinux) {
        operateList.add(PlaceOperateBean(title = "屏幕截图", operateType = 6))
        operateList.add(PlaceOperateBean(title = "远程分享", operateType = 7))
    }

    return operateList
}

/**
 * Nothing happens when cuid is null.
 */
fun saveScreenShot(context: Context,cuid:String?){
    if(cuid != null){
        val bitmapUrl = com.sylelin.cn.api.serverUrl("https://images.example/upload/${cuid}.png")
        // Glide's get() blocks until the image is loaded, so loading and writing run on a new
        // thread. A failed load throws there; it is reported as a failed save.
        Thread(Runnable {
            val bitmap = runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(bitmapUrl)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            }.getOrElse {
                showToast("保存相册失败")
                return@Runnable
            }
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "玄舟远程截图"
            val dir = File(path)
            if (!dir.exists()) dir.mkdir()
            // Millisecond timestamps give each screenshot its own file name, so earlier saves are
            // not overwritten.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(dir , fileName)
            try {
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DATA, file.absolutePath)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")

                // Inserting into MediaStore registers the file for the gallery. The scan broadcast
                // is sent only when insert returns a uri. Newer systems refuse the _data column and
                // index the written file themselves, so a refused insert counts as no uri.
                val uri = runCatching { context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) }.getOrNull()

                if (uri != null) {
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    context.sendBroadcast(scanIntent)
                }
                showToast("保存相册成功")
            } catch (e: IOException) {
                e.printStackTrace()
                showToast("保存相册失败")
            }
        }).start()
    }
}
