package com.instacart.client.search

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.core.type.SearchResultsOrderBy
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Search results: the search query goes to the backend stand-in and its items come back as results. */
class ICSearchRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun aQueryFindsTheRetailersMatchingItems() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val input = ICSearchRepo.Input(
      retailerInventorySessionToken = "ris_1", cacheKey = "", query = "milk", autosuggestTermImpressionId = null,
      crossRetailerImpressionId = null, searchIds = ICSearchIds(pageViewId = "page-1"), searchSource = null,
      disableReformulation = false, orderBy = SearchResultsOrderBy.BESTMATCH, filters = null, elevatedProductId = null, pageSize = 40,
    )

    val loaded = ICSearchRepo(api).fetchResults(input).filter { !it.isLoading() }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    val results = loaded.contentOrNull() ?: throw AssertionError("no results: ${loaded.errorOrNull()}")

    assertEquals(listOf("Whole Milk"), results.primaryResults.map { it.itemData.itemData.name })
    assertEquals("milk", results.query)
  }
}
