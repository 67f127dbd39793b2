package com.instacart.client.storefront

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.storefront.placement.ICStorefrontPlacementRepo
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * A retailer's storefront: its placements query goes to the backend, and the storefront comes back
 * as one item carousel per department, then the retailer's video, each keyed by its placement id.
 */
class ICStorefrontPlacementFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun storefrontShowsACarouselPerDepartment() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105"))
    val input = ICStorefrontPlacementFormula.Input(
      pageViewId = "page-1", cacheKey = "store-1", token = "ris_1_94105", retailerId = "1",
      bannerCacheKey = null, collectionHubCollectionId = null
    )

    val loaded = ICStorefrontPlacementFormula(ICStorefrontPlacementRepo(apollo)).toObservable(input)
      .map { it.event }.filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst()
    val output = loaded.contentOrNull() ?: throw AssertionError("no storefront", loaded.errorOrNull())

    assertEquals(listOf("Produce", "Dairy & Eggs", "Bakery", "Picking ripe fruit"),
      output.placements.map { it.data.fragments.itemList?.title ?: it.data.fragments.videos?.title })
    assertEquals(listOf("department-11", "department-12", "department-13", "v1"), output.placements.map { it.formulaKey })
  }
}
