/*
 * Wraps another SSLSocketFactory so that each socket it creates goes through patchForTls12, which
 * adds TLS 1.2 to that socket's enabled protocols. Cipher suite queries and socket creation are
 * left to the delegate.
 */
package com.mivonix.beamsdk.internal

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.TlsVersion

/**
 * Socket factory that adds TLS v1.2 to the enabled protocols of every socket it creates.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
  companion object {
    private val trustManager by lazy {
      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
          .apply { init(null as KeyStore?) }
          .trustManagers.first { it is X509TrustManager } as X509TrustManager
    }
  }

  /**
   * Both cipher suite lists come from the delegate unchanged.
   */
  override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

  override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

  /**
   * Each createSocket overload passes its arguments to the matching delegate overload, then
   * patches the socket that comes back.
   */
  override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
    return patchForTls12(delegate.createSocket(s, host, port, autoClose))
  }

  override fun createSocket(host: String, port: Int): Socket {
    return patchForTls12(delegate.createSocket(host, port))
  }

  override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int):
      Socket {
    return patchForTls12(delegate.createSocket(host, port, localHost, localPort))
  }

  override fun createSocket(host: InetAddress, port: Int): Socket {
    return patchForTls12(delegate.createSocket(host, port))
  }

  override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress,
      localPort: Int): Socket {
    return patchForTls12(delegate.createSocket(address, port, localAddress, localPort))
  }

  fun patchForTls12(socket: Socket): Socket {
    // A socket that is not an SSLSocket is returned untouched.
    val sslSocket = socket as? SSLSocket
    if (sslSocket != null) {
      val enabledProtocols = sslSocket.enabledProtocols
      val tlsVersion12 = TlsVersion.TLS_1_2.javaName
      // The new list keeps every protocol already enabled and adds TLSv1.2 at the end. For
      // example, TLSv1 and TLSv1.1 become TLSv1, TLSv1.1 and TLSv1.2.
      sslSocket.enabledProtocols = enabledProtocols + arrayOf(tlsVersion12)
    }
    return socket
  }
}
