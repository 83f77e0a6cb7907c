/*
 * Builds one shared Retrofit client whose calls pass through two OkHttp interceptors before going
 * out. The client is created once, inside the lazily initialized instance, and create turns a
 * Retrofit service interface into an implementation that uses it. LoggingInterceptor adds fixed
 * headers and the stored authorization to every request, and rewrites the host when a request
 * carries exactly one "domain" header. In debug builds it also logs the final URL, elapsed time,
 * request body and response body. The DOMAIN_* constants give the header strings that select each
 * alternate base URL.
 */
package com.sylelin.cn.api

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.sylelin.cn.login.LoginInfoControl
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp+Retrofit
 */
class RetrofitManager private constructor() {
    private val retrofit: Retrofit

    init {
        //日志拦截器
        val loggingInterceptor = HttpLoggingInterceptor()
        // HEADERS level logs request and response lines and headers but no bodies; bodies are
        // logged by LoggingInterceptor instead.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

        val client = OkHttpClient.Builder().apply {
            sslSocketFactory(
                SSLSocketClient.getSSLSocketFactory(),
                SSLSocketClient.getX509TrustManager()
            )
            hostnameVerifier(SSLSocketClient.getHostnameVerifier())
            connectTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
            readTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
            writeTimeout(TIME_OUT_SECOND, TimeUnit.SECONDS)
            // Interceptors run in the order they are added, so this logger sees the request before
            // LoggingInterceptor adds its headers and changes the URL.
            addInterceptor(loggingInterceptor)
            addInterceptor(LoggingInterceptor())
            retryOnConnectionFailure(true)
        }.build()

        // Every service from create shares this base URL; other hosts are reached only through the
        // "domain" header rewrite.
        retrofit = Retrofit.Builder().apply {
            baseUrl(BASE_URL)
            client(client)
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }.build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    companion object {

        private val TAG = RetrofitManager::class.java.simpleName

        /**
         * SYNCHRONIZED makes concurrent first accesses build the client only once.
         */
        val instance: RetrofitManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RetrofitManager()
        }

        const val TIME_OUT_SECOND = 10L
        const val RETRY_COUNT = 3
        const val BASE_URL = "https://service.example/api1/"
        const val BASE_URL_WX = "https://api.weixin.qq.com/sns/"
        const val BASE_URL_STATUS = "http://statusreport.service.example:18089/"
        const val BASE_URL_CMD = "https://cmd.service.example:18085/"
        const val BASE_URL_HASH = "http://203.0.113.10:18082/"
        const val DOMAIN = "domain"
        const val DOMAIN_WX = "domain:$BASE_URL_WX"
        const val DOMAIN_STATUS = "domain:$BASE_URL_STATUS"
        const val DOMAIN_CMD = "domain:$BASE_URL_CMD"
        const val DOMAIN_HASH = "domain:$BASE_URL_HASH"
    }

    class LoggingInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            val startTime = System.nanoTime()

            val newBuilder = oldRequest.newBuilder()
            newBuilder.apply {
                addHeader("Content-Type", "application/json")
                addHeader("equip", "app")
                addHeader("channel", "xuanwu")
                // The header is added only when a non-empty authorization is stored, so requests
                // made before login go out without it.
                if (LoginInfoControl.getAuthorization().isNotEmpty()) {
                    addHeader("Authorization", LoginInfoControl.getAuthorization())
                }
            }

            var newRequest: Request
            //动态修改域名
            val headerValues = oldRequest.headers(DOMAIN)
            // Only exactly one "domain" header triggers the rewrite; with none or several, the
            // original URL is kept. For example, a call to BASE_URL + "user/info" marked with
            // DOMAIN_CMD becomes BASE_URL_CMD + "user/info".
            if (headerValues.size == 1) {

                val url = oldRequest.url.toString().replace(BASE_URL, headerValues.get(0))
                newRequest = newBuilder.url(serverUrl(url)).build()
            } else newRequest = newBuilder.url(serverUrl(oldRequest.url.toString())).build()

            // startTime was taken before this call, so the logged time covers the whole round trip
            // through later interceptors and the network; 250000000 ns prints as 250.0 ms.
            val response = chain.proceed(newRequest)
            val endTime = System.nanoTime()

            // The response body is read from a clone of the source buffer, so logging leaves it
            // readable for the Gson converter.
            if (AppUtils.isAppDebug()) try {
                val sb = StringBuffer()
                    .append("--->url=").append(newRequest.url.toString()).append("\n")
                    .append("response: in ${((endTime - startTime) / 1e6)} ms").append("\n")
                    .append("-> body   =").append(getRequestContent(oldRequest)).append("\n")
                    .append("-> result =").append(getResponseContent(response.body!!))
                Log.d(TAG, sb.toString())
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return response
        }

        /**
         * POST bodies are rendered for the log: form fields become a JSON object of their encoded
         * names and values, and any other body becomes its UTF-8 text; other methods give "not
         * post".
         */
        @Throws(IOException::class)
        private fun getRequestContent(request: Request): String {

            if ("POST" == request.method) {

                var requestContent: String
                var requestBody = request.body

                if (requestBody is FormBody) {
                    val map = HashMap<String, String>()
                    if (requestBody != null) {

                        // Walks indices 0 until size; a repeated field name keeps only its last
                        // value in the map.
                        run {
                            var i = 0
                            val size = requestBody.size
                            if (size > 0) {
                                do {
                                    val j = i + 1
                                    map.put(
                                        requestBody.encodedName(i),
                                        requestBody.encodedValue(i)
                                    )
                                    i = j
                                } while (j < size)
                            }
                        }
                    }
                    requestContent = Gson().toJson(map)
                } else {
                    val sink = Buffer()
                    requestBody!!.writeTo(sink)
                    requestContent = sink.readUtf8()
                }
                return requestContent
            }
            return "not post"
        }

        /**
         * 得到响应内容
         */
        private fun getResponseContent(responseBody: ResponseBody): String {
            var result: StringBuilder
            //吧返回的数据流打开
            val source = responseBody.source()

            //得到数据的长度
            val contentLength = responseBody.contentLength()

            try {
                // Requesting Long.MAX_VALUE bytes buffers the whole body in memory without
                // consuming it from the source.
                source.request(java.lang.Long.MAX_VALUE)
                val buffer = source.buffer
                val charset = Charset.forName("UTF-8")
                // Binary bodies are logged as an empty string.
                if (!isPlaintext(buffer)) {
                    return ""
                }
                // A content length of 0 gives an empty string, while an unknown length (-1) still
                // logs the buffered text.
                if (contentLength != 0L) {
                    result = StringBuilder()
                    result.append(buffer.clone().readString(charset))
                    return result.toString()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return ""
        }

        // Checks up to the first 16 code points of the first 64 bytes for control characters
        @Throws(EOFException::class)
        fun isPlaintext(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                // Caps the sample at 64 bytes: a 10-byte body is copied whole, and a 1000-byte
                // body gives only its first 64 bytes.
                val byteCount = if (buffer.size < 64) buffer.size else 64
                buffer.copyTo(prefix, 0, byteCount)
                var i = 0
                while (i < 16) {
                    if (prefix.exhausted()) {
                        return true
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tab, newline and carriage return pass as whitespace, while a byte such as
                    // 0x00 marks the body as binary.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                    i++
                }
                true
            } catch (e: EOFException) {
                e.printStackTrace()
                false
            }
        }
    }
}
