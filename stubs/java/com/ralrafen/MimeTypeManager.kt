// Stand-in for the Matisse picker's MIME type sets: the image types the picker lists.
package com.ralrafen

object MimeTypeManager {
    fun ofImage(): Set<String> = setOf("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp")
}
