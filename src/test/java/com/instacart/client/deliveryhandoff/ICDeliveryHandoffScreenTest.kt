package com.instacart.client.deliveryhandoff

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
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
 * how the order is handed over, and its button sends the contactless choice to the backend; the
 * certified page's ID step, once confirmed, goes to the backend sealed for its key.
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

    // An unknown order shows the error with its retry.
    app.routeTo(ICAppRoute.DeliveryHandoff("424242", ICDeliveryHandoffType.Contactless()))
    assertTrue(SignedInApp.await { page()?.findViewById<View>(R.id.ic__core_button_retry)?.isShown == true })
  }

  @Test
  fun certifiedHandoffSealsTheConfirmationForTheBackend() {
    app.routeTo(ICAppRoute.DeliveryHandoff(order.id, ICDeliveryHandoffType.CertifiedDelivery()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Show your ID" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Certified delivery", "Show your ID")) && "Confirm certified delivery" !in shown)
    assertTrue(shown.toString(), shown.any { it.startsWith("Your shopper hands the order from Green Grocer to you at ") })
    // The first step opens by itself; once confirmed it shows as done.
    assertTrue(SignedInApp.awaitTexts(page) { "I showed my ID" in it }.contains("Show the shopper a photo ID"))
    assertTrue(SignedInApp.click(page()!!, "I showed my ID"))
    assertTrue(SignedInApp.awaitTexts(page) { "ID shown" in it }.contains("Confirm certified delivery"))
    assertTrue(SignedInApp.click(page()!!, "Confirm certified delivery"))
    assertTrue(SignedInApp.await { order.handoff != null })
    assertEquals("certified", order.handoff)
    assertEquals(mapOf("id_presented" to true), order.handoffValues)
  }
}
