package com.instacart.client.itemdetail

import com.instacart.client.account.ICAccountService
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.browse.orders.ICOrderMemoryCache
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.browse.orders.ICRefreshOrderUseCase
import com.instacart.client.core.ICMainThread
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Adding an item to a placed order: the request goes to the order, and the add-to-order screen's event stream gets the updated order. */
@RunWith(RobolectricTestRunner::class)
class ICAddItemToOrderRequestUseCaseTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val tracked = CopyOnWriteArrayList<String>() // written on the request's thread

  /** Places an order of one milk, then asks to add two eggs to it as the add-to-order screen does; gives the screen's last event. */
  private fun addEggs(beforeAdding: (String) -> Unit): UCT<ICOrder> {
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
    val placed = backend.store.checkout(user, null, null)
    beforeAdding(placed.id)
    val mapper = ICObjectMapperFactory().objectMapper
    val http = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(http), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, http),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val mainThread = object : ICMainThread { override fun isMainThread() = true }
    val analytics = object : ICOrderService.Analytics {
      override fun trackExistingOrderAddItem(source: String) { tracked += source }
      override fun trackCancelOrder(orderUuid: String) {}
    }
    val orders = ICOrderService(
      unused<ICAccountService>(), analytics, rest, ICOrderMemoryCache(),
      ICRefreshOrderUseCase(unused(), unused(), unused(), ICMainThreadExecutor(ICAppSchedulers(main = Schedulers.trampoline()), mainThread)),
    )
    val events = ICAddItemToOrderRequestUseCase(rest).addItemRequestEvents(placed.id, ICLegacyItemId("1005")).test()

    orders.sendAddItemsToOrderRequest(placed.id, listOf(ICCartItem(itemId = "items_1-505", legacyItemId = ICLegacyItemId("1005"), quantity = BigDecimal("2"))), null, "item_detail")
    while (events.values().none { it.isContent() || it.errorOrNull() != null }) Thread.sleep(20)
    return events.values().last()
  }

  @Test(timeout = 30000) fun anAddedItemJoinsThePlacedOrder() {
    var placedId = ""
    val event = addEggs { placedId = it }

    val order: ICOrder = event.contentOrNull() ?: throw AssertionError("not added: ${event.errorOrNull()}")
    assertEquals(listOf("Whole Milk" to BigDecimal.ONE, "Large Brown Eggs" to BigDecimal("2")), order.orderItems.map { it.item.displayName to it.qty })
    assertEquals(listOf("Whole Milk", "Large Brown Eggs"), backend.store.order(user, placedId)!!.lines.map { it.item.name })
    while (tracked.isEmpty()) Thread.sleep(20)
    assertEquals(listOf("item_detail"), tracked)
  }

  @Test(timeout = 30000) fun aCanceledOrderTakesNoMoreItems() {
    var placedId = ""
    val event = addEggs { placedId = it; backend.store.cancel(user, it) }

    assertTrue(event.errorOrNull() != null)
    assertEquals(listOf("Whole Milk"), backend.store.order(user, placedId)!!.lines.map { it.item.name })
    assertEquals(emptyList<String>(), tracked)
  }
}
