/*
 * Supplies the parts OkHttp's HTTPS setup takes: one lazily built platform-default
 * X509TrustManager, an SSL socket factory built on it, and OkHttp's own hostname verifier.
 */
package com.sylelin.cn.api

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * HTTPS 配置：系统信任的证书和标准的主机名校验
 */
object SSLSocketClient {

    private val trustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default CA certificates.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun getX509TrustManager(): X509TrustManager = trustManager

    /**
     * Builds a new TLS SSLContext on every call, always over the same trustManager instance.
     */
    fun getSSLSocketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory

    fun getHostnameVerifier(): HostnameVerifier = OkHostnameVerifier
}
