// Stand-in for the donation SDK's backend (the partner API that the SDK's PartnerService and
// UserService call over HTTP/JSON), which can't be had here. It runs in-process on this machine's
// loopback interface, answers those calls from the in-memory store of BeamStore, and takes the
// partner api keys it accepts from whoever starts it. Point the SDK at it with
// BeamManager.Builder().setBaseUrl(standIn.baseUrl).
package stubs.beam

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BeamBackendStandIn(private val apiKeys: Set<String>, val store: BeamStore = BeamStore()) : AutoCloseable {

  private val gson = Gson()
  private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

  /** The SDK's V2 base URL; the SDK's base services use the v1 path beside it. */
  val baseUrl: String
    get() = "http://${server.address.address.hostAddress}:${server.address.port}/api/v2/"

  init {
    server.createContext("/api/") { exchange ->
      try {
        respond(exchange)
      } finally {
        exchange.close()
      }
    }
  }

  fun start(): BeamBackendStandIn = apply { server.start() }

  override fun close() = server.stop(0)

  private fun respond(exchange: HttpExchange) {
    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
    if (exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Api-Key ") !in apiKeys) {
      return send(exchange, 401, mapOf("detail" to listOf("Invalid api key")))
    }
    val query = form(exchange.requestURI.rawQuery)
    val path = exchange.requestURI.path.removePrefix("/api/")
    val reply = try {
      route(exchange.requestMethod, path, query, body) ?: return send(exchange, 404, mapOf("detail" to listOf("Not found")))
    } catch (e: BeamStore.Rejected) {
      return send(exchange, 400, mapOf(e.field to listOf(e.message)))
    }
    send(exchange, 200, reply)
  }

  private fun route(method: String, path: String, query: Map<String, String>, body: String): Any? {
    val q = { name: String -> query[name] ?: throw BeamStore.Rejected(name, "This field is required.") }
    return when ("$method $path") {
      "POST v1/users/" -> form(body).let { mapOf("user" to store.registerUser(it["email"], it["first_name"], it["last_name"])) }
      "DELETE v1/users/" -> store.deleteUser(q("user")).let { "deleted" }
      "GET v1/impact/" -> query["user"]?.let { store.userImpact(it) } ?: store.globalImpact()
      "GET v1/nonprofits/" -> store.nonprofits(q("user"), q("store"))
      "POST v1/transaction/" -> form(body).let { f ->
        mapOf("transaction" to store.createTransaction(
          user = f["user"] ?: throw BeamStore.Rejected("user", "This field is required."),
          storeId = f["store"] ?: throw BeamStore.Rejected("store", "This field is required."),
          cartTotal = f["cart_total"]?.toDoubleOrNull() ?: throw BeamStore.Rejected("cart_total", "A number is required."),
          nonprofit = f["nonprofit"]?.toIntOrNull() ?: throw BeamStore.Rejected("nonprofit", "A valid integer is required."),
          position = f["nonprofit_position"]?.toIntOrNull(),
          matchAmount = f["user_match_amount"]?.toDoubleOrNull().takeIf { f["user_did_match"] == "true" },
        ))
      }
      "PATCH v1/transaction/" -> store.cancelTransaction(q("transaction").toIntOrNull() ?: -1).let { "cancelled" }
      "POST v2/users/" -> store.registerPartnerUser(json(body)["partner_user_id"] as? String ?: throw BeamStore.Rejected("user", "This field is required."))
      "POST v2/users/favorite_nonprofit" -> json(body).let { j ->
        val user = j["partner_user_id"] as? String ?: throw BeamStore.Rejected("user", "This field is required.")
        val nonprofit = (j["nonprofit"] as? Number)?.toInt() ?: throw BeamStore.Rejected("nonprofit", "This field is required.")
        store.setFavorite(user, nonprofit)
        mapOf("partner_user_id" to user, "nonprofit" to nonprofit)
      }
      "GET v2/users/impact/instacart" -> store.communityImpact(q("user"))
      "GET v2/users/personal/instacart" -> store.personalImpact(q("user"))
      "GET v2/chains/nonprofits" -> store.chainNonprofits(q("chain").toIntOrNull() ?: -1, q("partner_user_id"))
      "GET v2/chains/tutorial" -> store.tutorials(q("tutorial").toIntOrNull() ?: -1)
      else -> null
    }
  }

  private fun send(exchange: HttpExchange, code: Int, reply: Any) {
    val bytes = gson.toJson(reply).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }

  private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }
    .associate { it.substringBefore('=').decode() to it.substringAfter('=').decode() }

  private fun String.decode() = URLDecoder.decode(this, "UTF-8")

  @Suppress("UNCHECKED_CAST")
  private fun json(text: String): Map<String, Any?> = gson.fromJson(text, Map::class.java) as Map<String, Any?>? ?: emptyMap()
}
