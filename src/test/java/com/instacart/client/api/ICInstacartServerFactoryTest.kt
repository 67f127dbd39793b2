package com.instacart.client.api

import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.promocode.ICAddPromoCodeApi
import com.instacart.client.api.user.ICUserApi
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.item.UserProductFavoriteQuery
import io.reactivex.rxjava3.schedulers.Schedulers
import com.instacart.client.core.apiurl.ICApiUrlService
import com.instacart.client.network.ICAcceptLanguageHeaderInterceptor
import com.instacart.client.network.ICApiHeaders
import com.instacart.client.network.ICApiHttpException
import com.instacart.client.network.ICApiStore
import com.instacart.client.network.ICSelectedCountryInfo
import com.instacart.client.persistence.Preference
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A REST server built by the app's server factory against a local HTTP server chosen through the
 * app's server setting (the "Custom" entry of ICApiUrlService).
 */
@RunWith(RobolectricTestRunner::class)
class ICInstacartServerFactoryTest {
  private val requests = mutableListOf<Map<String, String>>()
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      val headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }.mapKeys { it.key.lowercase() }
      requests += headers + mapOf(
        "method" to exchange.requestMethod,
        "uri" to exchange.requestURI.toString(),
        "body" to exchange.requestBody.readBytes().decodeToString()
      )
      val (code, body) = when (exchange.requestURI.path) {
        "/v3/user" -> 200 to """{"user":{"id":"7","name":"Ada","unknown":1}}"""
        else -> 422 to """{"error":{"message":["Code expired"]}}"""
      }
      val bytes = body.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(code, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }

  private val store = object : ICApiStore {
    private var server: String? = "Custom"
    override fun graphEndpointName() = pref("Custom")
    override fun customGraphEndpoint() = pref("")
    override fun getUserlessGroup() = ""
    override fun getServerName() = server
    override fun setServerName(value: String?) { server = value }
    override fun getAccessToken() = ""
    override fun setAccessToken(value: String?) = Unit
    override fun getCustomServerUrl() = "http://127.0.0.1:${http.address.port}"
    override fun clearSelectedCountry() = Unit
    override fun getSelectedCountryInfo(): ICSelectedCountryInfo? = null
    override fun saveSelectedCountryInfo(value: ICSelectedCountryInfo) = Unit
  }

  private fun pref(initial: String): Preference<String> = object : Preference<String> {
    var value = initial
    override fun get() = value
    override fun update(value: String) { this.value = value }
  }

  private val mapper = ICObjectMapperFactory().objectMapper
  private val client = Lazy { OkHttpClient.Builder().addInterceptor(ICAcceptLanguageHeaderInterceptor()).build() }
  private val delegateFactory = ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper))
  private lateinit var config: ILRetrofitConfiguration

  private val server: ICInstacartApiServer = run {
    val appInfo = ICAppInfo(
      "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val headers = ICApiHeaders(appInfo, ICDeviceInfo("Pixel", "15", false, "uuid-1"), store)
    val executor = Executors.newSingleThreadExecutor()
    config = ILRetrofitConfiguration(ICApiUrlService(store).baseUrl, executor, mapper, client, headers.headers)
    ICInstacartServerFactory(
      delegateFactory,
      config,
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = "token-1")
  }

  @After fun stop() = http.stop(0)

  @Test(timeout = 30000) fun apiCallGoesToTheChosenBaseUrlWithTheAppHeaders() {
    val response = server.apiFactory(ICUserApi::class.java).updateUser(mapOf("name" to "Ada")).blockingGet()

    assertEquals("Ada", response.user.name)
    val request = requests.single()
    assertEquals("PUT /v3/user", "${request["method"]} ${request["uri"]}")
    assertEquals("""{"name":"Ada"}""", request["body"])
    assertEquals("Bearer token-1", request["authorization"])
    assertEquals("Android", request["x-client-identifier"])
    assertEquals("uuid-1", request["x-device-uuid"])
    assertTrue(request["accept-language"].orEmpty().contains(";q=1.0"))
  }

  @Test(timeout = 30000) fun httpErrorCarriesTheServerMessage() {
    try {
      server.apiFactory(ICAddPromoCodeApi::class.java).redeemPromoCode("OLD").blockingGet()
      fail("expected an HTTP error")
    } catch (e: ICApiHttpException) {
      assertEquals(422, e.code())
      assertEquals("Code expired", e.errorText)
      assertEquals("/v3/promotion_codes/redemptions?code=OLD", requests.single()["uri"])
    }
  }

  @Test(timeout = 30000) fun loginAndBaseUrlChangeApplyToRestAndGraphQl() {
    val other = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    other.createContext("/") { exchange ->
      requests += mapOf("path" to exchange.requestURI.path, "authorization" to exchange.requestHeaders.getFirst("Authorization").orEmpty())
      val graphql = exchange.requestURI.path == "/graphql"
      val bytes = (if (graphql) """{"data":{"userProductFavorites":[]}}""" else """{"user":{"name":"Bo"}}""").toByteArray()
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    other.start()
    try {
      val clients = ICHttpClientFactory { OkHttpClient() }
      val apolloFactory = ICApolloDelegateFactory(clients, ICAppSchedulers(main = Schedulers.trampoline()))
      val apollo = ICApolloApiImpl(apolloFactory.createClient(ICGraphQLEndpoint(store.customServerUrl, false), emptyMap()))
      val api = ICApi(server, config, delegateFactory, apollo, apolloFactory)

      api.login("token-2")
      api.onBaseUrlChanged("http://127.0.0.1:${other.address.port}")

      assertEquals("Bo", server.apiFactory(ICUserApi::class.java).updateUser(emptyMap()).blockingGet().user.name)
      apollo.query("", UserProductFavoriteQuery(listOf("1"))).blockingGet()
      assertEquals(
        listOf(mapOf("path" to "/v3/user", "authorization" to "Bearer token-2"), mapOf("path" to "/graphql", "authorization" to "Bearer token-2")),
        requests
      )
    } finally {
      other.stop(0)
    }
  }
}
