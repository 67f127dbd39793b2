// Stand-in for the device-data collector's service (its remote configuration and its event
// endpoint), which can't be had here: a plain HTTP server on this machine's loopback interface.
// start() serves [configuration] (a JSON array of features) for every site id, keeps the events
// posted to it, decoded, and points the collector's settings (fortersdk.config.url and
// fortersdk.events.url) at itself.
package stubs.collector

import com.forter.mobile.fortersdk.api.ForterClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONObject
import unnamed.ConfigFetcher
import unnamed.PayloadCodec

class CollectorStandIn(private val configuration: String = "[]") : AutoCloseable {
  /** The events posted so far, decoded when they came encoded. */
  val events = LinkedBlockingQueue<JSONObject>()
  /** The site id header of each post. */
  val siteIds = LinkedBlockingQueue<String>()
  /** How many posts came unencoded. */
  @Volatile var plainPosts = 0
  private var server: HttpServer? = null

  /** Starts on a free loopback port and returns its base URL. */
  fun start(): String {
    val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    http.createContext("/conf/") { reply(it, PayloadCodec.encode(configuration)) }
    http.createContext("/events/data") { exchange ->
      siteIds.add(exchange.requestHeaders.getFirst("x-forter-siteid") ?: "")
      val posted = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
      if (posted.optString("type") == "enc") {
        events.add(JSONObject(PayloadCodec.decode(posted.getString("data"))))
      } else {
        plainPosts++
        events.add(posted)
      }
      reply(exchange, "")
    }
    http.start()
    server = http
    val address = "http://${http.address.address.hostAddress}:${http.address.port}"
    System.setProperty(ConfigFetcher.CONFIG_URL_PROPERTY, "$address/conf/#SID#/prop.json")
    System.setProperty(ForterClient.EVENTS_URL_PROPERTY, "$address/events")
    return address
  }

  override fun close() {
    server?.stop(0)
  }

  private fun reply(exchange: HttpExchange, body: String) {
    val bytes = body.toByteArray()
    exchange.sendResponseHeaders(200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    exchange.close()
  }
}
