package com.instacart.client.graphql.retailers

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.threeten.bp.Instant
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The home screen's store list: AvailableRetailerServicesQuery through the app's Apollo client, mapped to ICRetailerServices. */
@RunWith(RobolectricTestRunner::class)
class ICAvailableRetailerServicesRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val http = OkHttpClient()
  private val apollo = ICApolloApiImpl(
    ICApolloDelegateFactory(ICHttpClientFactory { http }, ICAppSchedulers(main = Schedulers.trampoline()))
      .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = false), emptyMap())
  )
  private val repo = ICAvailableRetailerServicesRepo(apollo)

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun retailersAtAPostalCodeAreMappedAndABlankOneFails() {
    val token = backend.store.signUp("cy@example.com", "secret-3", "Cy", "94107")
    apollo.setAuthorizationToken(token)

    val services = repo.fetchSingle(cacheKey = "", postalCode = "94107").blockingGet()
    assertEquals(listOf("Green Grocer", "Bulk Barn"), services.map { it.name })
    assertEquals(listOf("delivery"), services.first().services)
    assertEquals(false, services.first().isPickupOnly)
    assertEquals(Instant.MIN, services.first().lastOrderedAt)

    val failed = repo.fetchSingle(cacheKey = "", postalCode = " ").test().awaitDone(20, TimeUnit.SECONDS)
    failed.assertError(IllegalArgumentException::class.java)
  }
}
