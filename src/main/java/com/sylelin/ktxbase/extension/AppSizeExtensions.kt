/*
 * Measures and clears the app's cache directories. getTotalCacheSize adds up the internal cache
 * and, when external storage is mounted, the external cache, then formats the byte count with
 * size. clearAllCache deletes the same directories recursively and, only when external storage is
 * mounted, two WebView databases.
 */
package com.sylelin.ktxbase.extension

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.DecimalFormat

/**
 * 获取总缓存大小
 * @param context Context
 * @return String
 */
fun getTotalCacheSize(context: Context): String {
    var cacheSize = getFolderSize(context.cacheDir)
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        cacheSize += getFolderSize(context.externalCacheDir)
    }
    return size(cacheSize)
}

/**
 * 获取文件夹大小
 * @param file File
 * @return Long
 */
fun getFolderSize(file: File?): Long {
    // A null file, a plain file, or an empty or unreadable directory gives 0, because listFiles
    // returns null or nothing for them; subdirectories are summed recursively.
    var size: Long = 0
    if (file != null) {
        val files = file.listFiles()
        if (!files.isNullOrEmpty()) for (file1 in files) size =
            if (file1.isDirectory) size + getFolderSize(file1) else size + file1.length()
    }
    return size
}

/**
 * 格式化单位
 * @param size Long
 * @return String
 */
fun size(size: Long): String {
    val GB: Long = 1024 * 1024 * 1024 //定义GB的计算常量
    val MB = (1024 * 1024).toLong() //定义MB的计算常量
    val KB: Long = 1024 //定义KB的计算常量
    val df = DecimalFormat("#.##")
    // Picks the largest unit that holds at least one whole unit. For 1572864, 1572864 / MB = 1,
    // which gives "1.5MB". GB and MB keep up to two decimals, while KB uses integer division, so
    // 1536 gives "1KB".
    return if (size / GB > 0) {
        df.format(size / GB.toFloat()) + "GB"
    } else if (size / MB > 0) {
        df.format(size / MB.toFloat()) + "MB"
    } else if (size / KB > 0) {
        (size / KB).toString() + "KB"
    } else size.toString() + "B"
}

/**
 * 清除所有缓存
 * @param context Context
 */
fun clearAllCache(context: Context) {
    deleteDir(context.cacheDir)
    if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        deleteDir(context.externalCacheDir)
        context.deleteDatabase("webview.db")
        context.deleteDatabase("webviewCache.db")
    }
}

/**
 * 删除文件或者文件夹，递归删除
 * @param dir File
 * @return Boolean
 */
private fun deleteDir(dir: File?): Boolean {
    // Deletes children depth-first and stops at the first child that fails, leaving the rest in
    // place; a null dir returns false.
    if (dir != null && dir.isDirectory) {
        val children = dir.list()
        for (i in children.indices) {
            if (!deleteDir(File(dir, children[i]))) {
                return false
            }
        }
    }
    return dir?.delete() ?: false
}
