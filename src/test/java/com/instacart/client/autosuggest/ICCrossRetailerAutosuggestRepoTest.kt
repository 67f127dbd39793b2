package com.instacart.client.autosuggest

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.action.ICCrossRetailerChangeRetailerActionData
import com.instacart.client.api.action.ICCrossRetailerSearchData
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Cross-retailer search entry: typed text suggests stores by name and item terms across stores. */
class ICCrossRetailerAutosuggestRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun typedTextSuggestsStoresAndItemTerms() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val repo = ICCrossRetailerAutosuggestRepo(api)
    fun suggest(query: String) =
      repo.fetchSearchAutosuggestions("", emptyList(), query, "zone-1", "session-1").timeout(15, TimeUnit.SECONDS).blockingGet().single().terms

    val stores = suggest("market")
    assertEquals(listOf(ICAutosuggestTermLabelType.RETAILER), stores.map { it.label })
    assertEquals(ICCrossRetailerChangeRetailerActionData("2"), stores.single().action.data)

    val terms = suggest("milk")
    assertEquals(listOf(ICAutosuggestTermLabelType.TERM), terms.map { it.label })
    assertEquals(ICCrossRetailerSearchData("whole milk"), terms.single().action.data)
  }
}
