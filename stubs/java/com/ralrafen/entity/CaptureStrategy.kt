// Stand-in for the Matisse picker's CaptureStrategy: where a camera photo is stored (public Pictures or the app's own)
// and the FileProvider authority that shares it with the camera app.
package com.ralrafen.entity

data class CaptureStrategy(val isPublic: Boolean, val authority: String)
