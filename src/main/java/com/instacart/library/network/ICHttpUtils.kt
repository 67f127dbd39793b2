/*
 * Provides shared TLS objects for building HTTP clients and builds the User-Agent string from
 * device and app info.
 */
package com.instacart.library.network

import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object ICHttpUtils {
    val SOCKET_FACTORY: SSLSocketFactory = run {
        val context = SSLContext.getInstance("TLSv1.2")
        // Passing null key managers, trust managers and random source makes init use the platform
        // defaults.
        context.init(null, null, null)
        context.socketFactory
    }

    val TRUST_MANAGER: X509TrustManager? = run {
        val defaultTrustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        defaultTrustManagerFactory.init(null as KeyStore?)
        val trustManagers = defaultTrustManagerFactory.trustManagers
        // This is null when the default factory offers no X509TrustManager, in which case
        // safeSslSocketFactory leaves the client's socket factory unset.
        trustManagers.firstNotNullOfOrNull { it as? X509TrustManager }
    }

    fun generateUserAgent(
        deviceInfo: ICDeviceInfo,
        appInfo: ICAppInfo,
        includeDeviceModel: Boolean = true
    ): String {
        return buildString {
            // For example, OS version 13 and app version 1.2 give "Android-13 1.2-v2", followed by
            // " M1" when a model M1 is included.
            append("Android-${deviceInfo.osVersion} ${appInfo.internalFullVersion}-v2")

            if (includeDeviceModel) {
                append(" ")
                append(deviceInfo.model)
            }
        }
    }
}
