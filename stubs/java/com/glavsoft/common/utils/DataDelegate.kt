// Stand-in for the remote-desktop (VNC) client's current-session values, which DesktopActivity reads.
package com.glavsoft.common.utils

import com.glavsoft.common.backend.connection.ImageQuality

object DataDelegate {
    var currentConnectionID = -1L
    var name = ""
    var host = ""
    var port = 0
    /** Text after the host's ":" (kept with it), empty if none. */
    var appendix = ""
    var mode = 0
    var password = ""
    var currentImageQuality = ImageQuality.AUTO_QUALITY

    /** Resets the session values; the current connection id stays. */
    fun toDefault() {
        name = ""
        host = ""
        port = 0
        appendix = ""
        mode = 0
        password = ""
        currentImageQuality = ImageQuality.AUTO_QUALITY
    }
}
