// Stand-in for the remote-desktop (VNC) client's saved connection: the fields the app sets.
package com.glavsoft.common.backend.storage

import com.glavsoft.common.backend.connection.ImageQuality

class ConnectionItemSettings {
    var name = ""
    var host = ""
    var port = 0
    var password = ""
    var imageQuality = ImageQuality.AUTO_QUALITY
    /** 2 preview (view only), 0 control. */
    var mode = 0
    var isUseSsh = false
    var isMouseHidden = false
}
