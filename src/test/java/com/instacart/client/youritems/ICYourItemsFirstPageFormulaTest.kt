package com.instacart.client.youritems

import arrow.core.Either
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.youritems.filters.ICYourItemsFiltersFormula
import com.instacart.client.youritems.items.ICYourItemsToBrowseTabRouter
import com.instacart.client.youritems.items.firstpage.ICYourItemsFirstPageFormula
import com.instacart.design.selectors.Pill
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * Your items: the departments of what the user bought become filter pills, and a chosen pill's first page
 * holds the items bought from that department.
 */
class ICYourItemsFirstPageFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()


  /** Nothing bought yet: the page is empty and its empty state's button leads to the browse tab. */
  @Test(timeout = 20000) fun withNothingBoughtTheEmptyStateLeadsToBrowsing() {
    val api = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICResourceLocator::class.java)) { _, _, _ -> "Browse" } as ICResourceLocator
    var browsed = 0
    val router = object : ICYourItemsToBrowseTabRouter { override fun routeToBrowseTab() { browsed++ } }

    val page = ICYourItemsFirstPageFormula(api, resources, router)
      .observable(ICYourItemsFirstPageFormula.Input("", "ris_1_94105", null, false, YourItemsOrderBy.MOST_RELEVANT, "page-1"))
      .filter { !it.isLoading() }.timeout(15, TimeUnit.SECONDS).blockingFirst().contentOrNull()!!
    assertEquals(emptyList<Any>(), page.items)
    val action = page.emptyState!!.action!!
    assertEquals("Browse", action.text)
    action.onSelected()
    assertEquals(1, browsed)
  }
}
