// Stand-in for zxing's CaptureActivity (camera QR scanner). The camera is a device: the scanned text is handed in as the
// Intent extra "scan_result" and read as JSON:
//   {"type":1,"data":"..."}           QR login, data is the scanned login code
//   {"type":2,"cid":"...","psw":"..."} partner id and code
//   {"type":3}                        blind box
// It posts the sticky RemoteQrEvent and finishes; any other text posts nothing and says so.
package com.google.zxing.client.android

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.client.android.bean.RemoteQrEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class CaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val json = runCatching { JSONObject(intent.getStringExtra(EXTRA_SCAN_RESULT)!!) }.getOrNull()
        val type = json?.optInt("type") ?: 0
        if (json != null && type in 1..3) {
            EventBus.getDefault().postSticky(
                RemoteQrEvent(type, json.optString("data", null), json.optString("cid", null), json.optString("psw", null))
            )
        } else {
            Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    companion object {
        const val EXTRA_SCAN_RESULT = "scan_result"
    }
}
