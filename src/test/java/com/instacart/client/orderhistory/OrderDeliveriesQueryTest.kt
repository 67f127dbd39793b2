package com.instacart.client.orderhistory

import com.apollographql.apollo.api.Input
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.core.type.OrdersOrderAction
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.BackendStandIn

/** Order history: the user's placed orders come back, latest first, through the app's order deliveries query. */
class OrderDeliveriesQueryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun listsThePlacedOrdersLatestFirst() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val user = backend.store.userByToken(token)!!
    val placed = listOf("1002", "1004").map { id ->
      backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf(id to BigDecimal.ONE))
      backend.store.checkout(user, null, null).id
    }
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(token)

    val nodes = api.query("", OrderDeliveriesQuery(first = 10, after = Input.absent()))
      .timeout(15, TimeUnit.SECONDS).blockingGet().orderDeliveriesConnection.nodes

    assertEquals(placed.reversed(), nodes.map { it.legacyOrderId })
    assertEquals(listOf(1, 1), nodes.map { it.orderItems.size })
    assertTrue(nodes.all { OrdersOrderAction.CANCEL in it.actions.permittedActions })
  }
}
