/*
 * Configures an OkHttp client builder so TLS connections accept any certificate chain and any host
 * name. A trust manager whose checks return without throwing is installed into a new TLS
 * SSLContext, and the hostname verifier always answers true.
 */
package com.ch999.lib.jiujihttp.client

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * 不安全的信任全部证书：关闭 SSL 证书校验与主机名校验（仅在 unSafeTrustAllCertificate 为 true 时使用）
 */
class UnSafeTrustAllCertificateVisitor : OkHttpClientBuilderVisitor {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private val trustAllManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) = Unit
        // Empty list of accepted issuers; the checks above do not consult it.
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    override fun visit(builder: OkHttpClient.Builder) {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustAllManager), SecureRandom())
        // OkHttp takes the same trust manager alongside the socket factory built from it.
        builder.sslSocketFactory(sslContext.socketFactory, trustAllManager)
        builder.hostnameVerifier { _, _ -> true }
    }
}
