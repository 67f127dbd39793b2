package com.instacart.client.orderchanges.data

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.core.type.OrderChangesRespondToOrderItemChangeStatusType
import com.instacart.client.orderchanges.data.models.ICUserChoice
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Order changes: the customer approves the shopper's change to an item; a second answer to the same change is turned down. */
class ICRespondToItemChangeRepoTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun approvingAChangeReachesTheShopperOnce() {
    val token = backend.store.signUp("ren@example.com", "secret-1", "Ren", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    val changeId = backend.store.proposeItemChange(order.id, "${order.id}-0")
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(token)
    val repo = ICRespondToItemChangeRepo(apollo)
    val approve = ICUserChoice.ApproveOrRefund(
      decision = ICUserChoice.Decision.Approve, itemChangeId = changeId, legacyOrderId = order.id, orderDeliveryId = order.id,
      productId = "504", specialRequestId = null, quantity = ICUserChoice.ItemData(ICUserChoice.ItemType.Immutable, "1004", 1.0)
    )

    fun send(choice: ICUserChoice) = repo.send(choice).filter { it.contentOrNull() != null }.timeout(20, TimeUnit.SECONDS)
      .blockingFirst().contentOrNull()!!.respondToOrderItemChange!!

    val first = send(approve)
    assertEquals(OrderChangesRespondToOrderItemChangeStatusType.SUCCESS, first.status)
    assertEquals("approve", backend.store.itemChange(changeId)!!.answer)
    assertEquals(OrderChangesRespondToOrderItemChangeStatusType.ALREADYRESPONDED,
      send(approve.copy(decision = ICUserChoice.Decision.Refund)).status)
    assertEquals("approve", backend.store.itemChange(changeId)!!.answer)
  }
}
