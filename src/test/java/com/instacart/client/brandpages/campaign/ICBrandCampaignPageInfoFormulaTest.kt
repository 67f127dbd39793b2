package com.instacart.client.brandpages.campaign

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.brandpages.ICBrandPagesRepo
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * A brand campaign page: the brand page is loaded for the campaign slug, then its item grid at the
 * shopper's retailer, and the page shows the brand's title with that retailer's items of the brand.
 */
class ICBrandCampaignPageInfoFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun campaignPageShowsTheBrandsItems() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105"))
    val formula = ICBrandCampaignPageInfoFormula(ICBrandPagesRepo(apollo, ICAvailableRetailerServicesRepo(apollo)))

    val event = formula.toObservable(ICBrandCampaignPageInfoFormula.Input("cache-1", "page-1", "ris_1_94105", "valley-dairy", ""))
      .map { it.event }.filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst()
    val page = event.contentOrNull() ?: throw AssertionError("no brand page", event.errorOrNull())

    assertEquals("Valley Dairy", page.title)
    assertEquals(listOf("items_1-504", "items_1-505"), page.itemIds)
  }
}
