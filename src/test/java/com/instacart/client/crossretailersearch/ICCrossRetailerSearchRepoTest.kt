package com.instacart.client.crossretailersearch

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Cross-retailer search: a query searches every store serving the postal code and lists each store's matches. */
class ICCrossRetailerSearchRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun aQueryFindsTheStoresThatCarryIt() {
    val factory = ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
    val api = ICApolloApiImpl(factory.createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val repo = ICCrossRetailerSearchRepo(api, ICAvailableRetailerServicesRepo(api))
    val input = ICCrossRetailerSearchRepo.Input(
      cacheKey = "", query = "juice", zoneId = "zone-1", postalCode = "94105", availableRetailers = listOf("1", "2"),
      pageViewId = "page-1", autosuggestImpressionId = null, enableAutocorrect = true,
    )

    val data = ICCrossRetailerSearchRepoFetchResults(repo, input).invoke().timeout(15, TimeUnit.SECONDS).blockingGet()

    assertEquals("juice", data.term)
    assertEquals(listOf("2" to listOf("items_2-602")), data.results.map { it.retailerService.id to it.retailerProductIds })
    assertEquals(listOf("Corner Market", "Green Grocer"), data.retailers.map { it.name })
    assertEquals(null, data.zeroResult)
  }
}
