// Stand-in for the card payment service's token endpoint (its SDK posts a card to
// https://api.stripe.com/v1/tokens and the app hands the token to the backend), which can't be had
// here: install() mounts /v1/tokens on the backend stand-in's server and has the JVM's https
// connections to the service's hosts go there instead. A card with a valid number becomes a token
// that the backend stand-in's POST /v3/payment_methods turns into the user's saved card; other
// https hosts get no connection.
package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLStreamHandler
import java.security.cert.Certificate
import java.util.UUID
import javax.net.ssl.HttpsURLConnection

object CardTokenizerStandIn {
  fun install(backend: BackendStandIn) {
    backend.mount("/v1/tokens") { exchange ->
      exchange.use {
        val form = backend.form(exchange.requestBody.readBytes().decodeToString())
        val (code, body) = tokenize(backend.store, form)
        val bytes = ObjectMapper().writeValueAsBytes(body)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
      }
    }
    // A JVM takes one handler factory: the current stand-in's address is kept where the factory
    // set by an earlier install (perhaps from another class loader) reads it too.
    System.setProperty(BASE_URL, backend.baseUrl)
    try {
      URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Https else null }
    } catch (e: Error) {
      // set already
    }
  }

  private const val BASE_URL = "stubs.cardTokenizer.baseUrl"

  private fun tokenize(store: BackendStore, form: Map<String, String>): Pair<Int, Map<String, Any?>> {
    val number = form["card[number]"].orEmpty().filter { it.isDigit() }
    val month = form["card[exp_month]"]?.toIntOrNull()
    val year = form["card[exp_year]"]?.toIntOrNull()
    if (number.length !in 13..19 || !luhn(number) || month == null || month !in 1..12 || year == null) {
      return 402 to mapOf("error" to mapOf("type" to "card_error", "code" to "invalid_number", "message" to "Your card number is invalid."))
    }
    val brand = when {
      number.startsWith("4") -> "Visa"
      number.take(2).toInt() in 51..55 || number.take(4).toInt() in 2221..2720 -> "MasterCard"
      number.startsWith("34") || number.startsWith("37") -> "American Express"
      number.startsWith("6011") || number.startsWith("65") -> "Discover"
      else -> "Unknown"
    }
    val token = "tok_" + UUID.randomUUID().toString().replace("-", "").take(24)
    store.cardTokens[token] = BackendStore.Card(token, brand.lowercase(), number.takeLast(4))
    return 200 to mapOf(
      "id" to token, "object" to "token", "type" to "card", "created" to store.now().epochSecond, "livemode" to false, "used" to false,
      "card" to mapOf("id" to "card_" + token.removePrefix("tok_"), "object" to "card", "brand" to brand, "last4" to number.takeLast(4),
        "exp_month" to month, "exp_year" to year, "funding" to "credit", "country" to "US")
    )
  }

  private fun luhn(number: String): Boolean =
    number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

  /** https to the service's hosts reaches the stand-in (over plain http on loopback). */
  private object Https : URLStreamHandler() {
    override fun openConnection(u: URL): java.net.URLConnection {
      val base = System.getProperty(BASE_URL)
      if (base == null || !u.host.endsWith("stripe.com")) throw IOException("no connection to ${u.host} here")
      return Connection(u, URL(base + u.path).openConnection() as HttpURLConnection)
    }
  }

  /** The SDK's https connection, carried by a plain one to the stand-in. */
  private class Connection(url: URL, private val http: HttpURLConnection) : HttpsURLConnection(url) {
    override fun connect() = http.connect()
    override fun disconnect() = http.disconnect()
    override fun usingProxy() = false
    override fun getCipherSuite() = "TLS_STAND_IN"
    override fun getLocalCertificates(): Array<Certificate>? = null
    override fun getServerCertificates(): Array<Certificate> = emptyArray()
    override fun setRequestMethod(method: String) { http.requestMethod = method }
    override fun setRequestProperty(key: String, value: String?) = http.setRequestProperty(key, value)
    override fun setDoOutput(doOutput: Boolean) { http.doOutput = doOutput }
    override fun setConnectTimeout(timeout: Int) { http.connectTimeout = timeout }
    override fun setReadTimeout(timeout: Int) { http.readTimeout = timeout }
    override fun getOutputStream() = http.outputStream
    override fun getInputStream() = http.inputStream
    override fun getErrorStream() = http.errorStream
    override fun getResponseCode() = http.responseCode
    override fun getHeaderFields() = http.headerFields
    override fun getHeaderField(name: String?) = http.getHeaderField(name)
    override fun getContentType() = http.contentType
  }
}
