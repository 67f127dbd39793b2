// Stand-in for the app's backend, which can't be had here: a plain in-process HTTP server on this
// machine's loopback interface that answers the app's REST calls (RestRoutes) and GraphQL
// operations (<base>/graphql, GraphRoots) from the in-memory BackendStore. Point the app's
// server setting (the "Custom" entry of ICApiUrlService, for REST and GraphQL) at the base URL
// that start() returns. Sign-up and log-in hand out a token that later calls carry as
// "Authorization: Bearer <token>"; calls other than the signed-out ones get 401 without it.
// Other stand-ins can mount their handlers on the same server with mount().
package stubs.server

import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class BackendStandIn(val store: BackendStore = BackendStore()) : AutoCloseable {

  /** One REST call: path parameters, query parameters, JSON body, the signed-in user and the host it was sent to. */
  class Call(
    val path: Map<String, String>, val query: Map<String, String>, val body: Map<String, Any?>,
    val user: BackendStore.User?, val baseUrl: String, val host: String? = null
  ) {
    fun signedIn(): BackendStore.User = user!!
  }

  class Route(val method: String, pattern: String, val signedOut: Boolean = false, val handle: (Call) -> Any?) {
    val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
  }

  /** A reply with a status other than 200, or with headers of its own. */
  class Reply(val code: Int, val body: Any?, val headers: Map<String, String> = emptyMap())

  private val mapper = ObjectMapper()
  private val routes = RestRoutes(store).routes + PostCheckoutModules(store).routes + CartDrawerModules(store).routes + MembershipRoutes(store).routes +
    SignUpOnboarding(store).routes
  private val graph = GraphRoots(store)
  /** Documents of automatic persisted queries, by their hash. */
  private val documents = ConcurrentHashMap<String, String>()
  private var server: HttpServer? = null
  /** REST paths and GraphQL operation names whose next calls get HTTP 500, as from a failing server: one call per entry. */
  val failing: MutableList<String> = CopyOnWriteArrayList()
  private var executor: ExecutorService? = null

  val baseUrl: String
    get() = server!!.address.let { "http://${it.address.hostAddress}:${it.port}" }

  /** Starts on loopback at [port] (0 picks a free one) and returns the base URL. */
  fun start(port: Int = 0): String {
    val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    executor = Executors.newCachedThreadPool().also { http.executor = it }
    http.createContext("/") { exchange -> exchange.use { answer(it) } }
    http.start()
    server = http
    return baseUrl
  }

  /** Serves [handler] at [path] (and below) on this server, beside the backend's own routes. */
  fun mount(path: String, handler: HttpHandler) {
    server!!.createContext(path, handler)
  }

  override fun close() {
    server?.stop(0)
    executor?.shutdownNow()
  }

  private fun answer(exchange: HttpExchange) {
    val user = store.userByToken(exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim())
    val path = exchange.requestURI.path
    val query = form(exchange.requestURI.rawQuery)
    val text = exchange.requestBody.readBytes().decodeToString()
    val reply = try {
      when {
        store.maintenance != null -> Reply(503, mapOf("meta" to mapOf("error_module" to store.maintenance)))
        failing.remove(path) -> FAILED
        path == "/graphql" -> graphQl(exchange.requestMethod, query, text, user)
        path.startsWith("/images/") -> image(path.removePrefix("/images/").removeSuffix(".png"))
        else -> rest(exchange.requestMethod, path, query, text, user, exchange.requestHeaders.getFirst("Host"))
      }
    } catch (e: BackendStore.Refused) {
      Reply(422, mapOf("error" to mapOf("message" to listOf(e.text), "type" to e.type)))
    } catch (e: RuntimeException) {
      e.printStackTrace()
      Reply(500, mapOf("error" to mapOf("message" to listOf(e.toString()))))
    }
    val (code, body) = if (reply is Reply) reply.code to reply.body else 200 to reply
    (reply as? Reply)?.headers?.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
    val bytes = body as? ByteArray ?: mapper.writeValueAsBytes(body)
    if (!exchange.responseHeaders.containsKey("Content-Type")) exchange.responseHeaders.add("Content-Type", if (body is ByteArray) "image/png" else "application/json")
    exchange.sendResponseHeaders(code, bytes.size.toLong())
    exchange.responseBody.write(bytes)
  }

  private fun rest(method: String, path: String, query: Map<String, String>, text: String, user: BackendStore.User?, host: String?): Any? {
    for (route in routes) {
      val match = route.regex.matchEntire(path)?.takeIf { route.method == method } ?: continue
      if (user == null && !route.signedOut) return UNAUTHORIZED
      // JSON bodies, or form-encoded ones (the account's user update's, the EBT PIN pad's page).
      val body = when {
        text.isBlank() -> emptyMap()
        text.trimStart().first() in "{[" -> json(text) as? Map<String, Any?> ?: emptyMap()
        else -> form(text)
      }
      return route.handle(Call(route.names.zip(match.groupValues.drop(1)).toMap(), query, body, user, baseUrl, host))
    }
    return Reply(404, mapOf("error" to mapOf("message" to listOf("Not found: $method $path"))))
  }

  @Suppress("UNCHECKED_CAST")
  private fun graphQl(method: String, query: Map<String, String>, text: String, user: BackendStore.User?): Any? {
    val request: Map<String, Any?> = if (method == "GET") {
      query.mapValues { (key, value) -> if (key == "variables" || key == "extensions") json(value) else value }
    } else {
      json(text) as Map<String, Any?>
    }
    val hash = ((request["extensions"] as? Map<String, Any?>)?.get("persistedQuery") as? Map<String, Any?>)?.get("sha256Hash") as? String
    val document = (request["query"] as? String)?.also { if (hash != null) documents[hash] = it }
      ?: hash?.let { documents[it] }
      ?: return mapOf("errors" to listOf(mapOf("message" to "PersistedQueryNotFound")))
    val doc = GqlDocument.parse(document)
    val operation = doc.operation(request["operationName"] as? String)
    if (failing.remove(operation.name.orEmpty())) return FAILED
    val rootFields = operation.selections.filterIsInstance<GqlDocument.Field>()
    if (user == null && rootFields.any { it.name !in graph.signedOut && it.name != "__typename" }) return UNAUTHORIZED
    val variables = request["variables"] as? Map<String, Any?> ?: emptyMap()
    val data = GqlExecutor(doc, variables).execute(operation, graph.root(operation.type, user, baseUrl))
    rootFields.filter { data[it.key] == null }.forEach { System.err.println("backend: no answer for ${it.name} in ${operation.name}") }
    return mapOf("data" to data)
  }

  /** A placeholder picture: one solid colour ("RRGGBB"). */
  private fun image(color: String): ByteArray {
    val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
    val rgb = color.toIntOrNull(16) ?: 0x9E9E9E
    for (x in 0 until 64) for (y in 0 until 64) picture.setRGB(x, y, rgb)
    return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
  }

  private fun json(text: String): Any? = mapper.readValue(text, Any::class.java)

  /** A query string or form-encoded body, decoded. */
  fun form(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
  }

  companion object {
    private val UNAUTHORIZED = Reply(401, mapOf("error" to mapOf("message" to listOf("Unauthorized"))))
    private val FAILED = Reply(500, mapOf("error" to mapOf("message" to listOf("Internal server error"))))

    /** Runs the stand-in until the process ends: `BackendStandInKt [port]` prints the base URL. */
    @JvmStatic fun main(args: Array<String>) {
      println(BackendStandIn().start(args.firstOrNull()?.toInt() ?: 0))
      Thread.currentThread().join()
    }
  }
}
