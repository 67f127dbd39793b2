package com.instacart.client.orderstatus

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The current order status: for a user whose attributes turn on order status V4, the main
 * screen's order route opens the V4 screen (not the legacy one), which loads the placed order and
 * shows its store and its item count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICOrderStatusScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun placedOrderOpensTheV4StatusScreen() {
    var orderId = ""
    app = SignedInApp(postalCode = "94105") { user ->
      user.attributes += "checkout_android_order_status_v4"
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      orderId = store.checkout(user, null, null).id
    }

    app.routeTo(ICAppRoute.Order(orderId, isMulti = false, isPickup = false))

    val screen = { app.main.supportFragmentManager.findFragmentByTag("order status [deliveryId: - orderId:$orderId]")?.view }
    // the status lines load after the order's title: the screen is read once they show
    val shown = SignedInApp.awaitTexts(screen) { texts -> texts.any { "Green Grocer" in it } && texts.any { "Your order from Green Grocer is ordered" in it } }
    assertTrue(shown.toString(), shown.any { "Green Grocer" in it } && shown.any { it.endsWith("items count: 2") })
    // the status lines come from the order's status and delivery window
    assertTrue(shown.toString(), shown.any { "Your order from Green Grocer is ordered" in it } &&
      shown.none { it in listOf("Status description", "Status eta", "Window full") })

    // A delivered order's screen (no map) shows its status as well.
    app.backend.store.updateCart(app.user, app.backend.store.cartOf(app.user).id, mapOf("1001" to BigDecimal.ONE))
    val delivered = app.backend.store.checkout(app.user, null, null).apply { status = "delivered" }.id
    app.routeTo(ICAppRoute.Order(delivered, isMulti = false, isPickup = false))
    val done = { app.main.supportFragmentManager.findFragmentByTag("order status [deliveryId: - orderId:$delivered]")?.view }
    val status = SignedInApp.awaitTexts(done) { texts -> texts.any { "is delivered" in it } }
    assertTrue(status.toString(), status.any { "Your order from Green Grocer is delivered" in it })

    // An unknown order shows the error with its retry.
    app.routeTo(ICAppRoute.Order("555555", isMulti = false, isPickup = false))
    val unknown = { app.main.supportFragmentManager.findFragmentByTag("order status [deliveryId: - orderId:555555]")?.view }
    val failed = SignedInApp.awaitTexts(unknown) { "Retry" in it }
    assertTrue(failed.toString(), failed.containsAll(listOf("Generic error", "Retry")))
  }
}
