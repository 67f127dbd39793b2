package com.instacart.client.deliveryhandoff

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * The delivery handoff: routed from the main screen for a placed order, the contactless page shows
 * how the order is handed over, and its button sends the contactless choice to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICDeliveryHandoffScreenTest {
  private lateinit var order: BackendStore.Order
  private val app = SignedInApp { user ->
    store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
    order = store.checkout(user, null, null)
  }

  @After
  fun stop() = app.close()

  @Test
  fun contactlessHandoffShowsItsInfoAndSendsTheChoice() {
    app.routeTo(ICAppRoute.DeliveryHandoff(order.id, ICDeliveryHandoffType.Contactless()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Leave at my door" in it }
    assertTrue(shown.toString(), shown.contains("Contactless delivery"))
    assertTrue(shown.toString(), shown.any { it.startsWith("Your shopper leaves the order from Green Grocer at ") })

    assertTrue(SignedInApp.click(page()!!, "Confirm contactless delivery"))
    assertTrue(SignedInApp.await { order.handoff != null })
    assertEquals("contactless", order.handoff)
  }
}
