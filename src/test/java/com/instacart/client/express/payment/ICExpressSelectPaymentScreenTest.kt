package com.instacart.client.express.payment

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * The membership's payment choice, routed from the signed-in main screen as a membership page's
 * change of payment routes it: the stand-in's cards that can pay for a membership (no EBT), with
 * the row that adds a card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICExpressSelectPaymentScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun offersTheMembershipCards() {
    val app = SignedInApp { user ->
      user.cards += listOf(BackendStore.Card("c1", "visa", "4242"), BackendStore.Card("e1", "ebt", "7777", "ebt"))
    }.also { app = it }
    val root = { app.main.window.decorView }

    app.routeTo(ICAppRoute.Contract(ICExpressSelectPaymentContract(ICSelectPaymentData(null, mapOf("plan" to "express")), null, false)))
    val shown = SignedInApp.awaitTexts(root) { "Card ending in 4242" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Payment methods", "Choose the card to pay with", "Card ending in 4242", "Add payment method")))
    assertFalse(shown.toString(), "Card ending in 7777" in shown)
  }
}
