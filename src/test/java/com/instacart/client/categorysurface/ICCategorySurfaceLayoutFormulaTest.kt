package com.instacart.client.categorysurface

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.categorysurface.layout.ICCategorySurfaceLayoutFormula
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.recipes.repo.ICCategorySurfaceLayoutMapper
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * The category landing page: its layout is loaded for the category and postal code, and lists the
 * retailers serving that postal code, with the page size and filter limits the layout sets.
 */
class ICCategorySurfaceLayoutFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun pickupSurfaceListsTheRetailersOfThePostalCode() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105"))

    val event = ICCategorySurfaceLayoutFormula(apollo)
      .toObservable(ICCategorySurfaceLayoutFormula.Input("cache-1", "pickupSurface", "94105"))
      .map { it.event }.filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst()
      .map { ICCategorySurfaceLayoutMapper.apply(CategorySurfaceLayoutQuery.Data(it)) }
    val surface = event.contentOrNull() ?: throw AssertionError("no layout", event.errorOrNull())

    assertEquals(listOf("1", "2"), surface.retailerIds)
    assertEquals(3, surface.retailerPageSize)
    assertEquals(5, surface.filterLayout.maxCollapsedFilters)
  }
}
