/*
 * Gives every request failure one shape: an int code and a message that can be shown to the user.
 * build passes an ApiException through as the same instance and gives an HTTP failure its status
 * as the code. A 502 becomes code 502 with (502) in the message. Timeout, connection and parse
 * failures get fixed codes, and anything else gets UNKNOWN_ERROR with its own message, or a
 * default when the message is null.
 */
package com.sylelin.ktxbase.net

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * 请求异常：错误码和可读的错误信息
 */
class ApiException(val errorCode: Int, val errorMsg: String) : Exception(errorMsg) {

    /**
     * Fixed codes start at 1000, above the HTTP status range, so a code from build below 1000 is
     * an HTTP status.
     */
    companion object {
        const val HTTP_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val TIMEOUT_ERROR = 1003
        const val PARSE_ERROR = 1004
        const val UNKNOWN_ERROR = 1000

        /**
         * 把请求中抛出的异常转换为 ApiException
         */
        fun build(e: Throwable): ApiException = when (e) {
            is ApiException -> e
            is HttpException -> ApiException(e.code(), "网络错误(${e.code()})")
            is SocketTimeoutException -> ApiException(TIMEOUT_ERROR, "网络连接超时")
            is ConnectException, is UnknownHostException -> ApiException(NETWORK_ERROR, "网络连接失败，请检查网络")
            is JsonParseException, is JSONException, is ParseException ->
                ApiException(PARSE_ERROR, "数据解析错误")
            else -> ApiException(UNKNOWN_ERROR, e.message ?: "未知错误")
        }
    }
}
