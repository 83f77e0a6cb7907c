// Stand-in for the Matisse picker's Platform helper: the app's package name.
package com.ralrafen.utils

import android.content.Context

/**
 * Answers with the passed context's own packageName.
 */
object Platform {
    fun getPackageName(context: Context): String = context.packageName
}
