package com.instacart.client.itemdetail

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.main.ICAppRoute
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Add an item to an existing order: the flow that an item page opens for a placed order loads the
 * item and the order from the stand-in; its button adds the chosen quantity to the order there and
 * closes the flow; an alcoholic item first asks for the alcohol terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAddItemToOrderFlowTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theItemJoinsThePlacedOrder() {
    app = SignedInApp(postalCode = "94105") {
      store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE))
    }
    val store = app.backend.store
    val order = store.checkout(app.user, null, null)
    val apples = ICV3Item(id = "item_1002", legacyId = ICLegacyItemId("1002"), productId = "502", name = "Gala Apples")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      order.id, order.id, apples, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal("2"), null), disabledStateMessage = null)))

    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    val shown = SignedInApp.awaitTexts(flow) { "Gala Apples" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Add to order", "2", "Gala Apples")))

    val button = flow()!!.findViewById<android.view.View>(com.instacart.client.starmarket.R.id.ic__addtoorder_text_footerbutton)
    // A refused add says why, in the stand-in's words, and the flow stays open.
    order.status = "delivered"
    button!!.performClick()
    val refused = SignedInApp.awaitTexts(flow) { "This order can no longer be changed" in it }
    assertTrue(refused.toString(), "This order can no longer be changed" in refused)
    order.status = "ordered"
    button.performClick()
    val lines = { store.order(app.user, order.id)!!.lines.map { it.item.name to it.quantity.toInt() } }
    assertTrue(lines().toString(), SignedInApp.await { lines().size == 2 && flow() == null })
    assertEquals(listOf("Whole Milk" to 1, "Gala Apples" to 2), lines())

    // An alcoholic item first opens the alcohol terms, with the birth date to confirm.
    store.updateCart(app.user, store.cartOf(app.user).id, mapOf("2001" to BigDecimal.ONE))
    val other = store.checkout(app.user, null, null)
    val wine = ICV3Item(id = "item_2003", legacyId = ICLegacyItemId("2003"), productId = "603", name = "Red Table Wine")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      other.id, other.id, wine, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal.ONE, null), disabledStateMessage = null)))
    SignedInApp.awaitTexts(flow) { "Red Table Wine" in it }
    flow()!!.findViewById<android.view.View>(com.instacart.client.starmarket.R.id.ic__addtoorder_text_footerbutton).performClick()
    val terms = SignedInApp.awaitTexts(flow) { "Agree" in it }
    assertTrue(terms.toString(), terms.containsAll(listOf("Alcoholagreement", "Alcohol terms hack", "Providebirthdate", "Agree")))
  }

  @Test fun oneRetryLoadsTheItemAfterAServerFailure() {
    app = SignedInApp(postalCode = "94105") { store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE)) }
    val order = app.backend.store.checkout(app.user, null, null)
    app.backend.failing += List(4) { "/api/v2/items/1002" } // the item's call and the app's own three retries of it
    val apples = ICV3Item(id = "item_1002", legacyId = ICLegacyItemId("1002"), productId = "502", name = "Gala Apples")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      order.id, order.id, apples, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal.ONE, null), disabledStateMessage = null)))

    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    assertTrue(SignedInApp.awaitTexts(flow) { "Retry" in it }.toString(), SignedInApp.click(flow()!!, "Retry"))
    val shown = SignedInApp.awaitTexts(flow) { "Gala Apples" in it }
    assertTrue(shown.toString(), "Gala Apples" in shown)
  }
}
