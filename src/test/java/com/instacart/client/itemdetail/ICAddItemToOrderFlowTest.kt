package com.instacart.client.itemdetail

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.NumberPicker
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICDealRoute
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.checkout.v2.legal.ICAlcoholView
import com.instacart.client.items.ICItemQuantity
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
import org.robolectric.shadows.ShadowDialog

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

  /** The wine's terms take a birth date chosen in the date dialog; agreed, the wine joins the order. */
  @Test fun theWineJoinsThePlacedOrderOnceABirthDateIsChosen() {
    app = SignedInApp(postalCode = "94105") {
      store.updateCart(it, store.cartOf(it).id, mapOf("2001" to BigDecimal.ONE))
    }
    val order = app.backend.store.checkout(app.user, null, null)
    val wine = ICV3Item(id = "item_2003", legacyId = ICLegacyItemId("2003"), productId = "603", name = "Red Table Wine")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      order.id, order.id, wine, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal.ONE, null), disabledStateMessage = null)))
    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    val add = { flow()!!.findViewById<android.view.View>(R.id.ic__addtoorder_text_footerbutton) }
    SignedInApp.awaitTexts(flow) { "Red Table Wine" in it }
    SignedInApp.press(add())
    SignedInApp.awaitTexts(flow) { "Agree" in it }

    // The birth date opens the date dialog; a tap above its year takes a year off the latest date it
    // allows, and Save sets the date on the terms.
    SignedInApp.press(flow()!!.findViewById<ICAlcoholView>(R.id.ic__checkout_view_legalcard).birthDateView)
    val dialog = ShadowDialog.getLatestDialog().window!!.decorView
    val year = dialog.findViewById<NumberPicker>(Resources.getSystem().getIdentifier("year", "id", "android"))
    val latest = year.value
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
      year.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, year.width / 2f, 4f, 0))
    }
    val frame = Bitmap.createBitmap(dialog.width, dialog.height, Bitmap.Config.ARGB_8888)
    assertTrue(SignedInApp.await { dialog.draw(Canvas(frame)).let { year.value == latest - 1 } })
    assertTrue(SignedInApp.click(dialog, "Save"))
    assertTrue(SignedInApp.click(flow()!!, "Agree"))
    SignedInApp.awaitTexts(flow) { "Red Table Wine" in it }
    SignedInApp.press(add())
    val lines = { app.backend.store.order(app.user, order.id)!!.lines.map { it.item.name } }
    assertTrue(lines().toString(), SignedInApp.await { "Red Table Wine" in lines() })
  }
}
