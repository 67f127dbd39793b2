package com.instacart.client.checkout.v3.tip

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * Tips at checkout: checkout opened from the main screen, its totals' tip button opens the tip
 * choice with the stand-in's choices, 20% is chosen and saved, the totals take it, and the placed order carries it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class, qualifiers = "w411dp-h891dp")
class ICTipChoiceScreenTest {
  private val app = SignedInApp(postalCode = "94105") { user ->
    store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal(10), "1006" to BigDecimal(2)))
    user.cards += BackendStore.Card("cc-1-${user.id}", "visa", "1881")
    user.phoneNumber = "4155550100"
    user.lastName = "Lovelace"
  }
  @After fun stop() = app.close()

  @Test fun aTipChosenAtCheckoutGoesWithTheOrder() {
    app.routeTo(ICAppRoute.Checkout(ICStartCheckoutIntent(null)))
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    // The payment step lists the cards once its billing addresses have come (at least 400 ms after the page).
    awaitShown(checkout) { it.containsAll(listOf("visa 1881", "Use this payment", "Place order")) }
    assertTrue(click(checkout()!!, "visa 1881") && click(checkout()!!, "Use this payment") && click(checkout()!!, "Tip change"))

    val tip = { app.main.supportFragmentManager.findFragmentByTag("tip choice")?.view }
    awaitShown(tip) { it.containsAll(listOf("Tip your shopper", "10%", "15%", "20%", "Other")) }
    assertTrue(click(tip()!!, "20%") && click(tip()!!, "Checkout v3 save tip"))

    // The totals take the tip: the items' $17.88, the $5.99 delivery fee and the tip.
    awaitShown(checkout) { it.containsAll(listOf("$3.58", "$27.45", "Place order")) }
    assertTrue(click(checkout()!!, "Place order"))
    awaitShown(checkout) { app.backend.store.ordersOf(app.user).isNotEmpty() }
    // 20% of the items' $17.88
    assertEquals(BigDecimal("3.58"), app.backend.store.ordersOf(app.user).single().tip)
  }

  /** Runs frames until [done] holds for the texts [screen] shows; a failure says what it showed. */
  private fun awaitShown(screen: () -> View?, done: (List<String>) -> Boolean) {
    if (!app.awaitFrames { done(screen()?.let { texts(it) }.orEmpty()) }) fail("shown: ${screen()?.let { texts(it) }}")
  }
}
