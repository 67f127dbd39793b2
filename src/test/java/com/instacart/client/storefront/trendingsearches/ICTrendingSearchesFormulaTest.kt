package com.instacart.client.storefront.trendingsearches

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.sun.net.httpserver.HttpServer
import dagger.Lazy
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The storefront's trending searches: the formula queries them for the session token and emits
 * loading, then the searches of the answer; a failed answer becomes a retryable error.
 */
class ICTrendingSearchesFormulaTest {
  private var body = ""
  private var status = 200
  private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/") { exchange ->
      body = exchange.requestBody.readBytes().decodeToString()
      val bytes = REPLY.toByteArray()
      exchange.responseHeaders.add("Content-Type", "application/json")
      exchange.sendResponseHeaders(status, bytes.size.toLong())
      exchange.responseBody.use { it.write(bytes) }
    }
    start()
  }
  private val formula = ICTrendingSearchesFormula(
    ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint("http://127.0.0.1:${http.address.port}", allowsNonPersistedQueries = true), emptyMap())
    )
  )

  @After fun stop() = http.stop(0)

  @Test(timeout = 20000) fun searchesOfTheAnswerAreEmitted() {
    val outputs = load()

    assertTrue(outputs.first().event is Type.Loading<*>)
    val searches = outputs.last().value!!.trendingSearches
    assertEquals(listOf("milk", "eggs"), searches.map { it.viewSection.textString })
    assertEquals("https://img/milk.png", searches[0].viewSection.thumbnailImage.fragments.imageModel.url)
    assertTrue(body.contains("\"retailerInventorySessionToken\":\"session-1\""))
  }

  @Test(timeout = 20000) fun failedAnswerIsARetryableError() {
    status = 500
    val outputs = load()

    assertTrue(outputs.last().event is Type.Error<*>)
  }

  private fun load() = formula.toObservable(ICTrendingSearchesFormula.Input("k", "cache", "session-1"))
    .takeUntil(Predicate { it.event !is Type.Loading<*> }).timeout(15, TimeUnit.SECONDS).toList().blockingGet()

  private companion object {
    fun search(text: String) = """{"__typename":"TrendingSearch","viewSection":{"__typename":"ViewSection",
      "clickTrackingEvent":null,"textString":"$text","thumbnailImage":{"__typename":"Image","altText":null,
      "height":null,"width":null,"templateUrl":"https://img/$text-{w}.png","url":"https://img/$text.png"}}}"""
    val REPLY = """{"data":{"trendingSearches":[${search("milk")},${search("eggs")}]}}"""
  }
}
