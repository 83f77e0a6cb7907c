// Stand-in for the remote-desktop (VNC) client's image quality setting: only the automatic quality the app uses.
package com.glavsoft.common.backend.connection

enum class ImageQuality {
    AUTO_QUALITY
}
