package com.instacart.client.globalhometabs

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/**
 * The orders tab badge count: canceled orders are not active; the count loads on start, and an
 * invalidation after the screen's first start reloads it once.
 */
class ICActiveOrderStoreImplTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun activeOrdersAreCountedAndRefreshed() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105")
    apollo.setAuthorizationToken(token)
    val user = backend.store.userByToken(token)!!
    val orders = listOf("1001", "1004").map { id ->
      backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf(id to BigDecimal.ONE))
      backend.store.checkout(user, null, null)
    }
    backend.store.cancel(user, orders[0].id)
    val store = ICActiveOrderStoreImpl(apollo)

    val running = store.start()
    val first = store.events().filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst().contentOrNull()
    backend.store.cancel(user, orders[1].id)
    val reloads = store.events().skip(1).filter { !it.isLoading() }.test()
    store.invalidateCacheIfNeeded() // the screen's first start: skipped, start has just loaded
    store.invalidateCacheIfNeeded()
    val until = System.currentTimeMillis() + 20_000 // the reload is a network round trip; awaitCount gives up after 5 s
    while (reloads.values().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
    running.dispose()

    assertEquals(ICActiveOrderStore.ActiveOrders(count = 1, editableOrderCount = 1), first)
    assertEquals(ICActiveOrderStore.ActiveOrders(count = 0, editableOrderCount = 0), reloads.values().single().contentOrNull())
  }
}
