package com.instacart.client.cart

import com.instacart.client.api.cart.ICCart
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartItemLegacyAttributes
import com.instacart.client.api.cart.ICCartProperties
import com.instacart.client.api.cart.v3.ICCartUpdate
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.cart.event.ICCartEventManager
import com.instacart.client.cart.event.ICCartItemEvent
import com.instacart.client.core.ICMainThread
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.rx.ICAppSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cart follows the backend: a cart update (ICCartController.cartUpdateConsumer, as
 * ICCartService subscribes it) becomes the controller's cart, an item event and the item's quantity.
 */
@RunWith(RobolectricTestRunner::class)
class ICCartControllerTest {
  private fun item(id: String, quantity: Int) = ICCartItem(
    itemId = "items_$id", legacyItemId = ICLegacyItemId(id), quantity = BigDecimal(quantity),
    legacyAttributes = ICCartItemLegacyAttributes(unlisted = true)
  )

  @Test(timeout = 20000) fun backendUpdateBecomesTheCartItsEventAndTheItemsQuantity() {
    val onMain = ICMainThreadExecutor(ICAppSchedulers(main = Schedulers.trampoline()), object : ICMainThread {
      override fun isMainThread() = true
    })
    val controller = ICCartController().apply {
      cartEventManager = ICCartEventManager(onMain)
      cart = ICCart.fromItems(listOf(item("a", 1), item("b", 2)))
    }
    controller.syncEventStream.subscribe(controller.syncEventConsumer())
    val events = controller.cartEventStream().ofType(ICCartItemEvent::class.java).test()
    val quantities = controller.itemQuantityState(ICLegacyItemId("a")).map { it.value.toInt() }.test()

    controller.cartUpdateConsumer().accept(ICCartUpdate(ICCartConfigurationV3(id = "cart_1", items = listOf(item("a", 3), item("c", 1)))))

    assertEquals(listOf("a" to 3, "c" to 1), controller.cart.items.map { it.legacyItemId.value to it.quantity.toInt() })
    val event = events.values().single()
    assertEquals(listOf("c", "a", "b"), listOf(event.added, event.updated, event.removed).map { it.single().legacyItemId.value })
    assertEquals(listOf(1, 3), quantities.values().distinct())
  }

  /** ICCartService's streams follow the cache's controller; the empty placeholder cart is skipped. */
  @Test(timeout = 20000) fun controllerStreamSkipsTheCartWithoutAnId() {
    val cache = ICCartMemoryCache()
    val controllers = cache.currentCartControllerStream().test()
    val current = ICCartController().apply { cart = ICCart.fromProperties(ICCartProperties(id = "cart_1")) }

    cache.setCurrentCartController(current)

    controllers.assertValues(current)
  }
}
