package com.instacart.client.apollo

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.item.UserProductFavoriteQuery
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * One GraphQL query through the app's Apollo API against a local server at <base>/graphql.
 */
class ICApolloApiTest {
  private val requests = mutableListOf<Map<String, String>>()
  private var reply = ""
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      requests += mapOf(
        "uri" to exchange.requestURI.toString(),
        "authorization" to exchange.requestHeaders.getFirst("Authorization").orEmpty(),
        "body" to exchange.requestBody.readBytes().decodeToString()
      )
      val bytes = reply.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }

  private val api: ICApolloApi = run {
    val factory = ICApolloDelegateFactory(
      ICHttpClientFactory(Lazy { OkHttpClient() }),
      ICAppSchedulers(main = Schedulers.trampoline())
    )
    val endpoint = ICGraphQLEndpoint("http://127.0.0.1:${http.address.port}", allowsNonPersistedQueries = true)
    ICApolloApiImpl(factory.createClient(endpoint, mapOf("x-client-identifier" to listOf("Android"))))
  }

  @After fun stop() = http.stop(0)

  @Test(timeout = 30000) fun queryIsPostedToGraphqlAndMapped() {
    reply = """{"data":{"userProductFavorites":[{"__typename":"Fav","productId":"11","isFavorite":true}]}}"""
    api.setAuthorizationToken("token-1")

    val data = api.query("", UserProductFavoriteQuery(listOf("11"))).blockingGet()

    assertEquals(listOf(UserProductFavoriteQuery.UserProductFavorite("Fav", "11", true)), data.userProductFavorites)
    val request = requests.single()
    assertEquals("/graphql", request["uri"])
    assertEquals("Bearer token-1", request["authorization"])
    assertTrue(request["body"]!!.contains("\"productIds\":[\"11\"]"))
    assertTrue(request["body"]!!.contains("query UserProductFavorite"))
  }

  @Test(timeout = 30000) fun cacheKeyGoesIntoTheUrlAndErrorsWithoutDataFail() {
    reply = """{"errors":[{"message":"not allowed"}]}"""
    try {
      api.query("key-1", UserProductFavoriteQuery(listOf("11"))).blockingGet()
      fail("expected the GraphQL error")
    } catch (e: ICApolloResponseException) {
      assertTrue(e.message!!.contains("not allowed"))
    }
    assertEquals("/graphql?v3_cache_key=key-1", requests.single()["uri"])
  }
}
