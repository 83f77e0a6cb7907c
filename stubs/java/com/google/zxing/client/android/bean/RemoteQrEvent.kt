// Stand-in for the scanner's RemoteQrEvent: what a scanned code asks for (1 QR login with data, 2 partner id cid and
// code psw, 3 blind box).
package com.google.zxing.client.android.bean

data class RemoteQrEvent(val qrType: Int, val data: String?, val cid: String?, val psw: String?)
