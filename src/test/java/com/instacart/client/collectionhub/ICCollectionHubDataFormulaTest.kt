package com.instacart.client.collectionhub

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.collectionhub.data.ICCollectionHubDataFormula
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * The deals hub: the hub of the deals tab is loaded for the postal code, with its own tab first and
 * then one tab per category that has items, and the retailers of the hub near the shopper.
 */
class ICCollectionHubDataFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun dealsHubHasItsCategoriesAndRetailers() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.single()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105"))
    val formula = ICCollectionHubDataFormula(
      ICCollectionHubRepoImpl(ICRetailerInventorySessionRepo(apollo), apollo), ICAvailableRetailerServicesRepo(apollo)
    )

    val hub = formula.toObservable(ICCollectionHubDataFormula.Input("cache-1", "deals_tab", "94105", "", null))
      .map { it.data }.filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst().contentOrNull()!!

    assertEquals("Deals", hub.title)
    assertEquals(
      listOf("Deals", "Produce", "Dairy & Eggs", "Bakery", "Snacks", "Beverages"),
      hub.collections.elements.map { it.data.name }
    )
    assertEquals(listOf("1", "2"), hub.retailers.map { it.element.data.id })
  }
}
