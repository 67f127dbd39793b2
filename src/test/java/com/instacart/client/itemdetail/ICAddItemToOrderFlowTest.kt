package com.instacart.client.itemdetail

import android.view.View
import android.view.inputmethod.EditorInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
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
 * closes the flow; an alcoholic item first asks for the alcohol terms. The flow is reached from the
 * order's page: its items list's add button opens the order's quick search, whose result opens the item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAddItemToOrderFlowTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theItemJoinsThePlacedOrder() {
    val order = applesForAPlacedOrder()
    val store = app.backend.store

    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    val shown = SignedInApp.awaitTexts(flow) { "Gala Apples" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Add to order", "2", "Gala Apples")))

    val button = flow()!!.findViewById<android.view.View>(com.instacart.client.starmarket.R.id.ic__addtoorder_text_footerbutton)
    // A refused add says why, in the stand-in's words, and the flow stays open.
    order.status = "delivered"
    SignedInApp.press(button!!)
    val refused = SignedInApp.awaitTexts(flow) { "This order can no longer be changed" in it }
    assertTrue(refused.toString(), "This order can no longer be changed" in refused)
    order.status = "ordered"
    SignedInApp.press(button)
    val lines = { store.order(app.user, order.id)!!.lines.map { it.item.name to it.quantity.toInt() } }
    assertTrue(lines().toString(), SignedInApp.await { lines().size == 2 && flow() == null })
    assertEquals(listOf("Whole Milk" to 1, "Gala Apples" to 2), lines())
  }

  @Test fun twoQuickTapsOnAddToOrderAddTheItemOnce() {
    val order = applesForAPlacedOrder()
    val store = app.backend.store
    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    SignedInApp.awaitTexts(flow) { "Gala Apples" in it }

    // Two taps at the button's middle before the main looper runs again, as a quick double tap.
    val button = flow()!!.findViewById<View>(R.id.ic__addtoorder_text_footerbutton)
    val at = Rect().also { assertTrue(button.getGlobalVisibleRect(it)) }
    repeat(2) {
      listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        button.rootView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), it, at.exactCenterX(), at.exactCenterY(), 0))
      }
    }
    val lines = { store.order(app.user, order.id)!!.lines.map { it.item.name to it.quantity.toInt() } }
    assertTrue(lines().toString(), SignedInApp.await { lines().size == 2 && flow() == null })
    // a second add still in flight lands meanwhile
    app.awaitFrames(1000) { false }
    assertEquals(listOf("Whole Milk" to 1, "Gala Apples" to 2), lines())
  }

  /** Signs in with a placed order of Whole Milk and opens the flow for two Gala Apples on it. */
  private fun applesForAPlacedOrder(): stubs.server.BackendStore.Order {
    app = SignedInApp(postalCode = "94105") {
      store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE))
    }
    val order = app.backend.store.checkout(app.user, null, null)
    val apples = ICV3Item(id = "item_1002", legacyId = ICLegacyItemId("1002"), productId = "502", name = "Gala Apples")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      order.id, order.id, apples, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal("2"), null), disabledStateMessage = null)))
    return order
  }

  @Test fun oneRetryLoadsTheItemAfterAServerFailureOfBothItsCalls() {
    app = SignedInApp(postalCode = "94105") { store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE)) }
    val order = app.backend.store.checkout(app.user, null, null)
    // the item's and the order's calls, each with the app's own two retries of it
    app.backend.failing += List(3) { "/api/v2/items/1002" } + List(3) { "/api/v2/orders/${order.id}" }
    val apples = ICV3Item(id = "item_1002", legacyId = ICLegacyItemId("1002"), productId = "502", name = "Gala Apples")
    app.routeTo(ICAppRoute.AddItemToExistingOrder(ICNavigateToAddToExistingOrder(
      order.id, order.id, apples, ICDealRoute.EMPTY, ICItemQuantity(BigDecimal.ONE, null), disabledStateMessage = null)))

    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    assertTrue(SignedInApp.await { app.backend.failing.isEmpty() && flow()?.let { "Retry" in SignedInApp.texts(it) } == true })
    // the stand-in has sent its last failure: the app takes in the answers in flight before Retry is pressed
    app.awaitFrames(1000) { false }
    assertTrue(SignedInApp.click(flow()!!, "Retry"))
    val shown = SignedInApp.awaitTexts(flow) { "Gala Apples" in it }
    assertTrue(shown.toString(), "Gala Apples" in shown)
  }

  @Test fun theOrdersItemsListLeadsToAddingAnItem() {
    app = SignedInApp(postalCode = "94105") {
      store.updateCart(it, store.cartOf(it).id, mapOf("1004" to BigDecimal.ONE))
    }
    val order = app.backend.store.checkout(app.user, null, null)
    // The order's page: Manage order, Add or remove items, then the items list's add button opens the order's quick search.
    app.routeTo(ICAppRoute.Order(order.id, isMulti = false, isPickup = false))
    val page = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    SignedInApp.awaitTexts(page) { "Edit items" in it }
    // its Manage order row is at the end of the page
    SignedInApp.list(page()!!)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
    assertTrue(app.awaitFrames { page()?.let { SignedInApp.findText(it, "Manageorder") } != null })
    assertTrue(SignedInApp.click(page()!!, "Manageorder"))
    val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView }
    assertTrue(SignedInApp.awaitTexts(sheet) { "Add or remove items" in it }.toString(), SignedInApp.click(sheet()!!, "Add or remove items"))
    val items = { app.main.supportFragmentManager.findFragmentByTag("order items fragment")?.view }
    assertTrue(SignedInApp.awaitTexts(items) { "Add items" in it }.toString(), SignedInApp.click(items()!!, "Add items"))

    // The quick search's term, its result's card, the item's page for the order, then the flow's Add to order.
    val quick = { app.main.supportFragmentManager.findFragmentByTag("quick search")?.view }
    SignedInApp.awaitTexts(quick) { "Search Green Grocer" in it }
    assertTrue(SignedInApp.click(quick()!!, "Search Green Grocer"))
    val entry = { app.main.supportFragmentManager.findFragmentByTag("autosuggest")?.view?.let(SignedInApp::edit) }
    assertTrue(SignedInApp.await { entry() != null })
    entry()!!.apply { setText("eggs") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    val results = { app.main.supportFragmentManager.findFragmentByTag("browse_container/green-grocer/search/eggs")?.view }
    SignedInApp.awaitTexts(results) { "Large Brown Eggs" in it }
    assertTrue(SignedInApp.click(results()!!, "Large Brown Eggs"))
    val item = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1005")?.view?.findViewById<View>(R.id.ic__itemdetail_text_addtoexisting) }
    assertTrue(SignedInApp.await { item()?.isShown == true })
    SignedInApp.press(item()!!)
    val flow = { app.main.supportFragmentManager.findFragmentByTag("add item to order")?.view }
    // the button adds once the flow has loaded the item and the order
    val loaded = SignedInApp.awaitTexts(flow) { "Large Brown Eggs" in it && "Add to order" in it }
    assertTrue(loaded.toString(), "Large Brown Eggs" in loaded)
    SignedInApp.press(flow()!!.findViewById<View>(R.id.ic__addtoorder_text_footerbutton))
    assertTrue(app.awaitFrames { order.lines.any { it.item.id == "1005" } })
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
