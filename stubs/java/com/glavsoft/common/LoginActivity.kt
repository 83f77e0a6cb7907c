// Stand-in for the remote-desktop (VNC) client's connection screen: only its last connection message
// (e.g. "Authentication failed"), which the app reads on resume and clears.
package com.glavsoft.common

object LoginActivity {
    var message = ""
}
