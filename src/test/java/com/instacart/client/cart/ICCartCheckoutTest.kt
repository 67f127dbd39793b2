package com.instacart.client.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.SignedInApp.Companion.click
import com.instacart.client.SignedInApp.Companion.findText
import com.instacart.client.SignedInApp.Companion.texts
import com.instacart.client.account.AccountScreens
import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.design.inputs.Input
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.stripe.android.view.CardMultilineWidget
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendStandIn
import stubs.server.BackendStore

/**
 * Cart and checkout from the signed-in main screen: two items added from their item pages, the
 * cart drawer lists them with their quantities and the checkout button, a quantity raised in the
 * drawer, checkout opened from its button; a payment chosen, then the address, the stored phone, delivery time and totals, another delivery window chosen and a promotion code redeemed
 * (the totals follow both), the order placed at that total and its success page shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class, qualifiers = "w411dp-h891dp")
class ICCartCheckoutTest {
  /** Whether the test's user is a guest (set before the app starts, at its first use). */
  private var guest = false
  /** What a test keeps at the backend before the app starts, beside the user's card and phone. */
  private var prepare: BackendStandIn.(BackendStore.User) -> Unit = {}
  private val app by lazy {
    SignedInApp(postalCode = "94105", guest = guest) { user ->
      user.cards += BackendStore.Card("cc-1-${user.id}", "visa", "1881")
      user.phoneNumber = "4155550100"
      user.lastName = "Lovelace"
      prepare(user)
    }
  }
  @After fun stop() = app.close()

  private fun shown(root: () -> View?, done: (List<String>) -> Boolean): List<String> {
    app.awaitFrames { root()?.let { done(texts(it)) } == true }
    return root()?.let { texts(it) }.orEmpty()
  }

  /** [w]'s [label] as checkout's delivery time row shows it: after "Tomorrow, " when [w] is tomorrow's (the first windows are today's or tomorrow's). */
  private fun row(w: BackendStore.DeliveryWindow, label: String) =
    if (w.startsAt.atZone(ZoneOffset.UTC).toLocalDate() == LocalDate.now(ZoneOffset.UTC)) label else "Tomorrow, $label"

  private fun findEdit(view: View): View? = if (view is EditText) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }

  private fun addFromItemPage(id: String) {
    app.routeTo(ICAppRoute.ItemById(id))
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / $id")?.view }
    assertTrue(app.awaitFrames { page()?.let { findText(it, "Addtocart") } != null })
    click(page()!!, "Addtocart")
    assertTrue(app.awaitFrames { app.user.cart?.items?.containsKey(id) == true })
  }

  /** Checkout of one item added from its page, opened from the cart drawer's button; its view, once the drawer has slid away. */
  private fun checkoutOfOneItem(id: String = "1001"): () -> View? {
    addFromItemPage(id)
    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    shown(drawer) { "Go to checkout" in it }
    click(drawer()!!, "Go to checkout")
    // the drawer slides away before a finger presses on the checkout below it
    assertTrue(app.awaitFrames { !app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerVisible(GravityCompat.END) })
    return { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
  }

  /**
   * Checkout at Bulk Barn (a store that offers priority delivery, delivers free from $35 and sells heavy items) of [items]
   * (item id to quantity), routed to as the cart's checkout button does; its view.
   */
  private fun checkoutAtBulkBarn(items: Map<String, Int>): () -> View? {
    app.user.retailerId = "3"
    app.backend.store.updateCart(app.user, app.backend.store.cartOf(app.user).id, items.mapValues { BigDecimal(it.value) })
    app.routeTo(ICAppRoute.Checkout(ICStartCheckoutIntent(null)))
    return { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
  }

  /** Pays with the stored card (the payment step that the page opens at), then reads the page from its top again. */
  private fun payWithTheCard(checkout: () -> View?) {
    shown(checkout) { "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    shown(checkout) { "Use this payment" !in it }
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
  }

  /** The checkout page's texts once a finger has dragged its list from the top down to [text]. */
  private fun scrolledTo(checkout: () -> View?, text: String): List<String> {
    val list = SignedInApp.list(checkout()!!)!!
    list.scrollToPosition(0)
    // from the bottom it starts again at the top, where a step's text may come with a later load
    val found = app.awaitFrames { (findText(list, text) != null).also { if (!it) if (list.canScrollVertically(1)) list.scrollBy(0, list.height / 3) else list.scrollToPosition(0) } }
    assertTrue("$text ${texts(list)}", found)
    return texts(checkout()!!)
  }

  /** Declines the store's club on its open step (Place order waits for an answer). */
  private fun declineTheClub(checkout: () -> View?) {
    scrolledTo(checkout, "No thanks")
    click(checkout()!!, "No thanks")
    assertTrue(app.awaitFrames { findText(checkout()!!, "No thanks") == null })
  }

  /** Places the order from the checkout page; the order placed. */
  private fun placeOrder(checkout: () -> View?): BackendStore.Order {
    assertTrue(app.awaitFrames { findText(checkout()!!, "Place order")?.let { (it.parent as View).isEnabled } == true })
    click(checkout()!!, "Place order")
    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    assertTrue(shown(success) { "View order" in it }.toString(), app.backend.store.ordersOf(app.user).size == 1)
    return app.backend.store.ordersOf(app.user).single()
  }

  /** The order-placed page of an order of two items (sourdough bread, then bananas) placed through cart and checkout with the saved card. */
  private fun placedOrderOfTwoItems(): () -> View? {
    addFromItemPage("1006")
    val checkout = checkoutOfOneItem()
    payWithTheCard(checkout)
    placeOrder(checkout)
    return { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
  }

  /** The row of the order-placed page's list that shows [text], once a finger has scrolled the list to it. */
  private fun placedRow(success: () -> View?, text: String): View {
    val list = SignedInApp.list(success()!!)!!
    assertTrue(app.awaitFrames {
      val laidOut = (0 until list.childCount).any { findText(list.getChildAt(it), text) != null }
      if (!laidOut) list.scrollBy(0, list.height / 3)
      laidOut
    })
    val row = (0 until list.childCount).map(list::getChildAt).first { findText(it, text) != null }
    SignedInApp.reveal(row)
    return row
  }

  /**
   * On the order-placed page each line offers its replacement: "Choose replacement" on the bananas opens the pick-replacement
   * modal for that line, and the apples chosen there are saved for the line and show in its row, with their price.
   */
  @Test fun aReplacementChosenForAPlacedLineIsSavedAndShown() {
    val success = placedOrderOfTwoItems()
    val order = app.backend.store.ordersOf(app.user).single()
    val line = "${order.id}-${order.lines.indexOfFirst { it.item.id == "1001" }}"
    assertTrue(shown(success) { "Choose replacement" in it }.toString(), findText(success()!!, "You ordered") != null)
    click(placedRow(success, "Bananas"), "Choose replacement")

    val pick = { app.main.supportFragmentManager.findFragmentByTag("pick replacement choice")?.view }
    shown(pick) { "Replace Bananas" in it }
    fun views(v: View?): List<View> = listOfNotNull(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }).orEmpty()
    assertTrue(app.awaitFrames { views(pick()).any { it.contentDescription == "Choose quick replacement: Gala Apples" } })
    val quick = views(pick()).first { it.contentDescription == "Choose quick replacement: Gala Apples" }
    assertTrue(app.awaitFrames { SignedInApp.reveal(quick); android.graphics.Rect().let { quick.getGlobalVisibleRect(it) && it.height() == quick.height } })
    SignedInApp.press(quick)
    assertTrue(app.awaitFrames { app.backend.store.replacementChoices[line] != null && pick() == null })
    assertEquals("1002", app.backend.store.replacementChoices.getValue(line).item?.id)
    assertTrue(app.awaitFrames { "Gala Apples" in texts(placedRow(success, "Bananas")) })
    // the row shows the replacement's price
    assertTrue(texts(placedRow(success, "Bananas")).toString(), "$4.99" in texts(placedRow(success, "Bananas")))
  }

  /** The order-placed page suggests the store's other items: one added there joins the placed order and shows its count. */
  @Test fun anItemAddedFromDidYouForgetJoinsThePlacedOrder() {
    val success = placedOrderOfTwoItems()
    shown(success) { "Did you forget?" in it }
    val row = placedRow(success, "Baby Carrots")
    SignedInApp.press(row.findViewById<View>(R.id.ic__quick_add)!!)
    val order = app.backend.store.ordersOf(app.user).single()
    assertTrue(app.awaitFrames { order.lines.any { it.item.id == "1003" } })
    assertEquals(listOf("Sourdough Bread" to 1, "Bananas" to 1, "Baby Carrots" to 1), order.lines.map { it.item.name to it.quantity.toInt() })
    assertTrue(app.awaitFrames { "1" in texts(placedRow(success, "Baby Carrots")) })
  }

  /**
   * Shopping in the group cart "Family" while the user's own cart holds bananas and milk: the drawer's header names the group
   * cart, its row moves the own cart's items in, the produce coupon that the bananas then give is clipped from its header, and
   * the header's "My carts" opens the user's carts.
   */
  @Test fun aGroupCartsHeaderMovesInTheOwnCartAndClipsItsCoupon() {
    var own = ""
    var family = ""
    prepare = { user ->
      own = store.cartOf(user).id
      store.updateCart(user, own, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      family = store.startGroupCart(user, "Family").id
      store.activateCart(user, family)
    }
    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    val toolbar = app.main.findViewById<com.instacart.client.ui.ICToolbar>(R.id.ic__cart_toolbar)
    val open = shown(drawer) { "Move items" in it }
    assertTrue(open.toString(), open.containsAll(listOf("Items in your cart", "Move items")) && toolbar.subtitle?.toString() == "Family")
    // the drawer slides in before a finger presses in it
    assertTrue(app.awaitFrames { app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerOpen(GravityCompat.END) })

    click(drawer()!!, "Move items")
    val cart = { id: String -> app.backend.store.cartsOf(app.user).single { it.id == id }.items.mapValues { it.value.toInt() } }
    assertTrue(app.awaitFrames { cart(family).size == 2 })
    assertEquals(mapOf("1001" to 2, "1004" to 1) to emptyMap<String, Int>(), cart(family) to cart(own))

    val coupon = app.backend.store.coupons.single()
    shown(drawer) { coupon.header in it }
    SignedInApp.press((findText(drawer()!!, coupon.header)!!.parent as View).findViewById(R.id.ic__cart_grouping_coupon_button))
    assertTrue(app.awaitFrames { coupon in app.user.coupons })
    assertTrue(shown(drawer) { "Coupon clipped" in it }.toString(), "Coupon clipped" in texts(drawer()!!))

    click(toolbar, "My carts")
    val carts = { app.main.supportFragmentManager.findFragmentByTag("groupCartsList")?.view }
    val listed = shown(carts) { "Family" in it }
    assertTrue(listed.toString(), "Family" in listed)
  }

  @Test fun anEmptyCartSaysSo() {
    app.routeTo(ICAppRoute.Cart())
    val empty = shown({ app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }) { "Your cart is empty" in it }
    assertTrue(empty.toString(), empty.containsAll(listOf("Your cart is empty", "Close cart")))
  }

  /** The open cart closes by its bar's X and by the back key (sent to the window as a device's key reaches it). */
  @Test fun theCartsXAndTheBackKeyCloseIt() {
    val layout = app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer)
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    val toolbar = app.main.findViewById<ViewGroup>(R.id.ic__cart_toolbar)
    val x = { assertTrue(SignedInApp.press((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })) }
    val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { app.main.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
    for (close in listOf(x, back)) {
      app.routeTo(ICAppRoute.Cart())
      shown(drawer) { "Close cart" in it }
      assertTrue(app.awaitFrames { layout.isDrawerOpen(GravityCompat.END) })
      close()
      assertTrue(app.awaitFrames { !layout.isDrawerVisible(GravityCompat.END) })
    }
  }

  @Test fun itemsAddedFromTheirPagesAreOrderedThroughCartAndCheckout() {
    addFromItemPage("1001")
    addFromItemPage("1006")

    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    val cart = shown(drawer) { "Sourdough Bread" in it && "Go to checkout" in it }
    assertTrue(cart.toString(), cart.containsAll(listOf("Green Grocer", "Bananas", "$0.69", "Sourdough Bread", "$5.49", "Go to checkout", "$6.18")))

    val bananas = findText(drawer()!!, "Bananas")!!.parent as View
    SignedInApp.press(bananas.findViewById<View>(R.id.ic__cart_view_quantity_touch_area)!!)
    assertTrue(app.awaitFrames { bananas.findViewById<View>(R.id.ic__cart_view_quantity_picker)!!.isShown })
    SignedInApp.press(bananas.findViewById<View>(R.id.ic__itemdetail_button_footerplus)!!)
    val raised = shown(drawer) { "$1.38" in it && "$6.87" in it }
    assertTrue(raised.toString(), raised.containsAll(listOf("Bananas", "2", "$1.38", "$6.87")))
    assertEquals(mapOf("1001" to 2, "1006" to 1), app.user.cart!!.items.mapValues { it.value.toInt() })

    // A row pressed opens its item page above the open cart: a finger reaches the page's close button, and the cart shows again,
    // still open; so does the back key (sent to the window as a device's key reaches it).
    val item = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1006")?.view }
    val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { app.main.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
    for (close in listOf({ SignedInApp.press(item()!!.findViewById<ViewGroup>(R.id.ds_toolbar)!!.children.first { it is ImageButton }) }, back)) {
      click(drawer()!!, "Sourdough Bread")
      shown(item) { "Addtocart" in it }
      close()
      assertTrue(app.awaitFrames { item() == null && app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerOpen(GravityCompat.END) })
    }
    // On that page, + and the page's save store the new quantity, and the open cart shows it.
    click(drawer()!!, "Sourdough Bread")
    shown(item) { "Addtocart" in it }
    SignedInApp.press(item()!!.findViewById<View>(R.id.ic__itemdetail_button_footerplus)!!)
    SignedInApp.press(item()!!.findViewById<View>(R.id.ic__itemdetail_button_footeradd)!!)
    assertTrue(app.awaitFrames { app.user.cart!!.items["1006"]?.toInt() == 2 })
    val saved = shown(drawer) { "$10.98" in it }
    val bread = texts(findText(drawer()!!, "Sourdough Bread")!!.parent as View)
    assertTrue(saved.toString(), saved.containsAll(listOf("$10.98", "$12.36")) && bread.containsAll(listOf("2", "$10.98")))

    click(drawer()!!, "Go to checkout")
    // the drawer slides away before a finger presses on the checkout below it
    assertTrue(app.awaitFrames { !app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerVisible(GravityCompat.END) })
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    val windows = app.backend.store.windows("1")
    val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(ZoneOffset.UTC)
    val (first, second) = windows.take(2).map { "${time.format(it.startsAt)} - ${time.format(it.endsAt)}" }.let { (a, b) -> row(windows[0], a) to b }
    shown(checkout) { "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    shown(checkout) { "Use this payment" !in it }
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
    val page = shown(checkout) { first in it }
    assertTrue(page.toString(), page.any { it.startsWith(app.user.addresses.first().streetAddress) })
    assertTrue(page.toString(), page.containsAll(listOf("+1 415-555-0100", first, "Items subtotal", "$12.36", "Total", "Place order")))

    click(checkout()!!, first)
    // the windows are listed by day: each day's tab (its date), the second window under its own
    val days = windows.map { DateTimeFormatter.ofPattern("MMM d", Locale.US).withZone(ZoneOffset.UTC).format(it.startsAt) }
    assertTrue(shown(checkout) { it.containsAll(days) }.toString(), texts(checkout()!!).containsAll(days))
    click(checkout()!!, days[1])
    assertTrue(shown(checkout) { second in it }.toString(), findText(checkout()!!, second) != null)
    click(checkout()!!, second)
    // The totals follow the window chosen, then a promotion code redeemed at checkout.
    val fee = shown(checkout) { first !in it && "$3.99" in it }
    assertTrue(fee.toString(), fee.containsAll(listOf("Delivery fee", "$3.99", "$16.35")))
    for (code in listOf("wrong42", "freedelivery")) {
      SignedInApp.press(checkout()!!.findViewById<View>(R.id.ic__checkout_add_promo_code)!!)
      assertTrue(app.awaitFrames { ShadowDialog.getLatestDialog()?.isShowing == true })
      val dialog = ShadowDialog.getLatestDialog() as AlertDialog
      (findEdit(dialog.window!!.decorView) as EditText).setText(code)
      SignedInApp.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
      // A wrong code's refusal shows as a toast.
      if (code == "wrong42") assertTrue(app.awaitFrames { "That promo code is not valid" in texts(app.main.window.decorView) })
    }
    val promo = shown(checkout) { "Free delivery" in it }
    assertTrue(promo.toString(), promo.containsAll(listOf("Free delivery", "-$3.99", "$12.36")))

    click(checkout()!!, "Place order")

    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    val placed = shown(success) { "View order" in it }
    assertTrue(placed.toString(), placed.containsAll(listOf("Order placed", "View order")))
    val order = app.backend.store.ordersOf(app.user).single()
    assertEquals(listOf("Bananas" to 2, "Sourdough Bread" to 2), order.lines.map { it.item.name to it.quantity.toInt() })
    assertEquals(windows[1].id, order.window.id)
    assertEquals("12.36", order.total.setScale(2).toPlainString())
    assertEquals(emptyMap<String, Any>(), app.user.cart!!.items)
  }

  /**
   * A user with no saved card: the page itself holds the order back (Place order stays off) with the required Payment step
   * open; its add entry opens the add-card form, and the card saved there is chosen and the order placed with it.
   */
  @Test fun aCardAddedAtCheckoutPaysForTheOrder() {
    app.user.cards.clear()
    val checkout = checkoutOfOneItem()
    val add = app.main.getString(R.string.ic__checkout_add_new_payment_method)
    val open = shown(checkout) { "Cards" in it && add in it && "Place order" in it }
    assertTrue(open.toString(), open.containsAll(listOf("Cards", add, "EBT SNAP", "Place order")))
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)

    click(checkout()!!, add)
    val form = { app.main.supportFragmentManager.findFragmentByTag("account add credit card")?.view }
    assertTrue(app.awaitFrames { form()?.findViewById<View>(R.id.ic__core_button_save)?.isShown == true })
    form()!!.findViewById<CardMultilineWidget>(R.id.ic__account_card_input)!!.apply {
      setCardNumber("5555555555554444")
      setExpiryDate(11, 2031)
      setCvcCode("321")
    }
    assertTrue(app.awaitFrames { form()!!.findViewById<View>(R.id.ic__core_button_save)!!.isEnabled })
    AccountScreens.press(form()!!.findViewById(R.id.ic__core_button_save)!!)
    assertTrue(app.awaitFrames { app.user.cards.isNotEmpty() && form() == null })

    val card = "mastercard 4444"
    val listed = shown(checkout) { card in it }
    assertTrue(listed.toString(), card in listed)
    click(checkout()!!, card)
    click(checkout()!!, "Use this payment")
    assertTrue(app.awaitFrames { (findText(checkout()!!, "Place order")!!.parent as View).isEnabled })
    click(checkout()!!, "Place order")
    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    assertTrue(shown(success) { "View order" in it }.toString(), app.backend.store.ordersOf(app.user).size == 1)
  }

  /** The phone step opened from its header: the number saved there becomes the user's and shows formatted. */
  @Test fun aPhoneSavedAtCheckoutBecomesTheUsers() {
    val checkout = checkoutOfOneItem()
    // the step of the stored number, above the payment that the page opens at, opens from its header
    scrolledTo(checkout, "+1 415-555-0100")
    click(checkout()!!, "+1 415-555-0100")
    val open = shown(checkout) { "Save phone number" in it }
    assertTrue(open.toString(), "Save phone number" in open)
    val field = SignedInApp.edit(checkout()!!)!!
    SignedInApp.press(field)
    field.setText("4155550123")
    click(checkout()!!, "Save phone number")
    assertTrue(app.awaitFrames { app.user.phoneNumber?.filter(Char::isDigit) == "4155550123" })
    // the page moves on to its open payment step; the saved step, above it, shows the number formatted
    val saved = scrolledTo(checkout, "+1 415-555-0123")
    assertTrue(saved.toString(), "Save phone number" !in saved)
  }

  /** A user without a last name: checkout opens on its name step (Place order waits for it), and the names saved there become the user's with the order. */
  @Test fun aNameSavedAtCheckoutBecomesTheUsers() {
    app.user.lastName = ""
    val checkout = checkoutOfOneItem()
    val open = shown(checkout) { "Save name" in it }
    assertTrue(open.toString(), open.containsAll(listOf("Ada", "Save name")))
    val last = checkout()!!.findViewById<EditText>(R.id.ic__checkout_user_last_name_text_input)!!
    SignedInApp.press(last)
    last.setText("Lovelace")
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)
    click(checkout()!!, "Save name")
    assertTrue(shown(checkout) { "Ada Lovelace" in it }.toString(), "Save name" !in texts(checkout()!!))
    payWithTheCard(checkout)
    placeOrder(checkout)
    assertEquals("Ada" to "Lovelace", app.user.firstName to app.user.lastName)
  }

  /** The delivery instructions step shows the address's instructions; those edited there and leave-at-door go with the order (a contactless handoff). */
  @Test fun deliveryInstructionsGoWithTheOrder() {
    app.backend.store.updateAddress(app.user, app.user.addresses.first().id, null, null, null, "Ring the bell")
    val checkout = checkoutOfOneItem()
    payWithTheCard(checkout)
    click(checkout()!!, "Delivery instructions")
    shown(checkout) { "Save instructions" in it }
    val field = checkout()!!.findViewById<EditText>(R.id.ic__checkout_text_input)!!
    assertEquals("Ring the bell", field.text.toString())
    SignedInApp.press(field)
    field.setText("Ring the bell twice")
    click(checkout()!!, "Leave at my door if I'm not around")
    click(checkout()!!, "Save instructions")
    assertTrue(shown(checkout) { "Leave at door" in it }.toString(), "Save instructions" !in texts(checkout()!!))
    val order = placeOrder(checkout)
    assertEquals("Ring the bell twice" to "contactless", order.instructions to order.handoff)
  }

  /**
   * The optional gift step: its "how gifting works" icon opens the gifting education screen; the gift saved there
   * (the recipient with an international phone, the prefilled sender, a message and a card) goes with the order.
   */
  @Test fun aGiftSavedAtCheckoutGoesWithTheOrder() {
    val checkout = checkoutOfOneItem()
    payWithTheCard(checkout)
    click(checkout()!!, "Send as a gift")
    shown(checkout) { "Gift message" in it }
    // the rows of the open gift step that are laid out, scrolled to as a finger drags the page
    fun shownViews(id: Int): List<View> {
      val list = SignedInApp.list(checkout()!!)!!
      while ((0 until list.childCount).none { list.getChildAt(it).findViewById<View>(id)?.isShown == true } && list.canScrollVertically(1)) {
        list.scrollBy(0, 200)
        app.awaitFrames(200) { false }
      }
      return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(id)?.takeIf(View::isShown) }
    }
    SignedInApp.press(shownViews(R.id.ic__checkout_header_title_trailing_icon).single())
    val education = { app.main.supportFragmentManager.findFragmentByTag("ICGiftingEducationKey")?.view }
    val howTo = shown(education) { "Add your recipient's name and number" in it }
    assertTrue(howTo.toString(), howTo.containsAll(listOf("How gifting works", "Add your recipient's name and number", "1")))
    SignedInApp.press(education()!!.findViewById<Toolbar>(R.id.ds_toolbar)!!.children.first { it is ImageButton })
    assertTrue(app.awaitFrames { education() == null })

    val recipient = shownViews(R.id.ic__checkout_user_first_name_text_input).first() as EditText
    SignedInApp.press(recipient)
    recipient.setText("Grace Hopper")
    val phone = shownViews(R.id.ic__checkout_user_phone_text_input).single() as EditText
    SignedInApp.reveal(phone)
    SignedInApp.press(phone)
    phone.setText("+442079460958")
    val card = (shownViews(R.id.card_image).first().parent as View).also(SignedInApp::reveal)
    SignedInApp.press(card)
    val message = shownViews(R.id.ic__checkout_text_input).single() as EditText
    SignedInApp.reveal(message)
    SignedInApp.press(message)
    message.setText("Happy birthday!")
    click(checkout()!!, "Save gift")
    val saved = shown(checkout) { "Gift for Grace Hopper" in it }
    assertTrue(saved.toString(), saved.containsAll(listOf("Gift for Grace Hopper", "+44 20 7946 0958")) && "Save gift" !in saved)

    val order = placeOrder(checkout)
    assertEquals(mapOf("senderName" to "Ada", "recipientName" to "Grace Hopper", "recipientPhoneNumber" to "+44 20 7946 0958",
      "recipientMessage" to "Happy birthday!", "digitalCardId" to "birthday"), order.gift)
  }

  /**
   * At a store that sends marketing messages (Bulk Barn), checkout asks a user who has not answered it yet; Place order waits
   * for the answer, which the order keeps for the user at that store.
   */
  @Test fun aStoresMarketingQuestionIsAnsweredAtCheckoutAndKeptForTheStore() {
    // a cart that reaches the store's free delivery (no promotion first)
    val checkout = checkoutAtBulkBarn(mapOf("3001" to 4))
    shown(checkout) { "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    val asked = shown(checkout) { "Yes, send me offers" in it }
    assertTrue(asked.toString(), asked.containsAll(listOf("Get deals and news from Bulk Barn by email. You can change your mind at any time.", "No, thanks")))
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)

    click(checkout()!!, "No, thanks")
    declineTheClub(checkout)
    assertTrue(app.awaitFrames { (findText(checkout()!!, "Place order")!!.parent as View).isEnabled })
    click(checkout()!!, "Place order")
    assertTrue(app.awaitFrames { app.backend.store.ordersOf(app.user).size == 1 })
    assertEquals("Bulk Barn", app.backend.store.ordersOf(app.user).single().retailer.name)
    assertEquals(mapOf("3" to false), app.user.marketingOptIns)
  }

  /**
   * A guest at checkout (opened as its link routes it; the cart's button sends a guest to sign up first): the account step
   * asks them to sign up or log in and holds the order back; its Sign up opens the guest sign-up, which makes the guest's
   * session the new user's, and once it returns the page comes back without the step.
   */
  @Test fun aGuestAtCheckoutSignsUpFromTheAccountStep() {
    guest = true
    addFromItemPage("1001")
    app.routeTo(ICAppRoute.Checkout(ICStartCheckoutIntent(null)))
    val checkout = { app.main.supportFragmentManager.findFragmentByTag("checkout v3 container")?.view }
    val asked = shown(checkout) { "Sign up" in it && "Log in" in it }
    assertTrue(asked.toString(), "Create an account to check out" in asked)
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)

    click(checkout()!!, "Sign up")
    var intent: Intent? = null
    assertTrue(app.awaitFrames { shadowOf(app.main).nextStartedActivity?.also { intent = it } != null })
    assertEquals(ICAuthV4Activity::class.java.name, intent!!.component?.className)
    val signUp = Robolectric.buildActivity(ICAuthV4Activity::class.java, intent).setup().get()
    fun type(hint: String, text: String) {
      val views = generateSequence(listOf(signUp.window.decorView)) { level ->
        level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
      }.flatten()
      val field = views.filterIsInstance<EditText>().first { f -> f.isShown && generateSequence(f.parent as? View) { it.parent as? View }.any { (it as? Input)?.hint == hint } }
      field.requestFocus()
      field.setText(text)
    }
    SignedInApp.awaitTexts({ signUp.window.decorView }) { "Continue" in it }
    type("Email", "gus@example.com")
    click(signUp.window.decorView, "Continue")
    SignedInApp.awaitTexts({ signUp.window.decorView }) { "Password" in it }
    type("Password", "secret123")
    click(signUp.window.decorView, "Continue")
    assertTrue(SignedInApp.await { signUp.isFinishing })
    assertEquals(Activity.RESULT_OK, shadowOf(signUp).resultCode)
    val user = app.backend.store.userByToken(app.token)!!
    assertEquals("gus@example.com" to false, user.email to user.guest)
    assertEquals(setOf("1001"), user.cart?.items?.keys)

    // The sign-up's result reaches the main screen: checkout reloads from the stand-in without the step.
    shadowOf(app.main).receiveResult(intent, shadowOf(signUp).resultCode, shadowOf(signUp).resultIntent)
    val reloaded = shown(checkout) { "Place order" in it && "Sign up" !in it }
    assertTrue(reloaded.toString(), "Sign up" !in reloaded && "Create an account to check out" !in reloaded && "Payment" in reloaded)
  }

  /**
   * At a store that offers priority delivery, the delivery step offers its speeds with their windows and fees: priority is
   * chosen (the totals take its fee), then a window of the next day from the schedule screen, and the order keeps it.
   */
  @Test fun aDeliverySpeedOrAScheduledWindowIsChosenAtCheckout() {
    app.user.marketingOptIns["3"] = false
    val checkout = checkoutAtBulkBarn(mapOf("3002" to 1, "3003" to 1))
    // the cart ($22.48) is below the store's free delivery: its promotion comes first
    val promo = { app.main.supportFragmentManager.findFragmentByTag("delivery promo modal")?.view }
    shown(promo) { "Continue to checkout" in it }
    click(promo()!!, "Continue to checkout")
    payWithTheCard(checkout)
    declineTheClub(checkout)
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
    val windows = app.backend.store.windows("3")
    val time = DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(ZoneOffset.UTC)
    val (soonest, standard) = windows.take(2).map { row(it, "${time.format(it.startsAt)} - ${time.format(it.endsAt)}") }
    val later = windows.last { it.startsAt.atZone(ZoneOffset.UTC).toLocalDate() == LocalDate.now(ZoneOffset.UTC).plusDays(1) }
    val continueLabel = app.main.getString(R.string.ic__checkout_continue)
    shown(checkout) { standard in it }
    click(checkout()!!, standard)
    val tiers = shown(checkout) { "Priority" in it && "Schedule" in it }
    assertTrue(tiers.toString(), tiers.containsAll(listOf("Priority", "$5.99", "Standard", "$3.99", "Schedule", "Choose a day and time")))
    click(checkout()!!, "Priority")
    click(checkout()!!, continueLabel)
    val priority = shown(checkout) { soonest in it && "Schedule" !in it && "$28.47" in it }
    assertTrue(priority.toString(), priority.containsAll(listOf(soonest, "Delivery fee", "$5.99", "$28.47")))

    // the schedule screen: tomorrow's windows, one chosen; checkout's row names its day, as the schedule's day tab does
    click(checkout()!!, soonest)
    click(checkout()!!, "Schedule")
    val schedule = { app.main.supportFragmentManager.findFragmentByTag("ICCheckoutServiceOptionsContract")?.view }
    val day = DateTimeFormatter.ofPattern("MMM d", Locale.US).withZone(ZoneOffset.UTC).format(later.startsAt)
    val laterLabel = "${time.format(later.startsAt)} - ${time.format(later.endsAt)}"
    shown(schedule) { day in it }
    click(schedule()!!, day)
    shown(schedule) { laterLabel in it }
    click(schedule()!!, laterLabel)
    assertTrue(app.awaitFrames { schedule() == null })
    val chosen = shown(checkout) { "Tomorrow, $laterLabel" in it && continueLabel in it }
    assertTrue(chosen.toString(), "Tomorrow, $laterLabel" in chosen)
    click(checkout()!!, continueLabel)
    shown(checkout) { "$26.47" in it }
    click(checkout()!!, "Place order")

    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    shown(success) { "View order" in it }
    val order = app.backend.store.ordersOf(app.user).single()
    assertEquals(later.id, order.window.id)
    assertEquals("3.99", order.fee.toPlainString())
  }

  /** A cart with a heavy item: checkout's notice opens their review, which lists it, and its "Got it" goes back to checkout. */
  @Test fun heavyItemsAreReviewedFromCheckout() {
    app.user.marketingOptIns["3"] = false
    val checkout = checkoutAtBulkBarn(mapOf("3004" to 1))
    payWithTheCard(checkout)
    declineTheClub(checkout)
    // the cart ($39.99) reaches the store's free delivery
    val totals = scrolledTo(checkout, "$0.00")
    assertTrue(totals.toString(), totals.containsAll(listOf("Delivery fee", "$0.00", "$39.99")))
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
    val notice = "Heavy items in your order: Basmati Rice. Review them"
    shown(checkout) { notice in it }
    click(checkout()!!, notice)
    val review = { app.main.supportFragmentManager.findFragmentByTag("heavy delivery education")?.view }
    val shownReview = shown(review) { "Got it" in it && it.any { s -> "Basmati Rice, 40 lb" in s } }
    assertTrue(shownReview.toString(), "Got it" in shownReview && shownReview.any { "Basmati Rice, 40 lb" in it })
    click(review()!!, "Got it")
    assertTrue(app.awaitFrames { review() == null })
    assertTrue(shown(checkout) { "Place order" in it }.toString(), findText(checkout()!!, "Place order") != null)
  }

  /**
   * Going to checkout with a cart below its store's free-delivery amount offers the promotion first: Continue goes on to
   * checkout; going to checkout again (after leaving it by the back key), Add items opens the store.
   */
  @Test fun aCartBelowTheStoresFreeDeliveryIsOfferedItFirst() {
    val checkout = checkoutAtBulkBarn(mapOf("3001" to 1))
    val promo = { app.main.supportFragmentManager.findFragmentByTag("delivery promo modal")?.view }
    val offer = shown(promo) { "Add items" in it }
    assertTrue(offer.toString(), offer.containsAll(listOf("Add \$26.01 more for free delivery", "Add items", "Continue to checkout")))
    click(promo()!!, "Continue to checkout")
    assertTrue(app.awaitFrames { promo() == null && checkout()?.let { findText(it, "Place order") } != null })

    val back = { listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { app.main.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
    // back goes to the steps opened before, then leaves checkout
    repeat(4) { if (checkout() != null) { back(); app.awaitFrames(3_000) { checkout() == null } } }
    assertTrue(checkout() == null)
    app.routeTo(ICAppRoute.Checkout(ICStartCheckoutIntent(null)))
    shown(promo) { "Add items" in it }
    click(promo()!!, "Add items")
    assertTrue(app.awaitFrames { promo() == null && app.main.supportFragmentManager.fragments.any { it.tag?.contains("bulk-barn/storefront") == true } })
  }

  /** Back from checkout (its bar's back button) asks before leaving: Stay keeps checkout, Leave closes it for the cart. */
  @Test fun leavingCheckoutIsConfirmed() {
    val checkout = checkoutOfOneItem()
    shown(checkout) { "Place order" in it }
    val toolbar = { checkout()!!.findViewById<ViewGroup>(R.id.ds_toolbar) }
    val button = { toolbar().let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } } }
    // the page's text can show before its bar is laid out on the window: the button is pressed once it is there
    val back = { assertTrue(app.awaitFrames { button().getGlobalVisibleRect(Rect()) } && SignedInApp.press(button())) }
    val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
    back()
    val asked = shown(sheet) { "Leave" in it }
    assertTrue(asked.toString(), asked.containsAll(listOf("Leave checkout? Your cart keeps its items.", "Stay", "Leave")))
    click(sheet()!!, "Stay")
    assertTrue(sheet()?.let { texts(it) }.toString(), app.awaitFrames { sheet() == null })
    assertTrue(checkout() != null)

    back()
    shown(sheet) { "Leave" in it }
    click(sheet()!!, "Leave")
    assertTrue(app.main.supportFragmentManager.fragments.map { it.tag }.toString(), app.awaitFrames { checkout() == null })
  }

  /**
   * A store with pickup locations: checkout's tabs (Delivery, the page's own, first) open the pickup page from Pickup, where
   * Place order stays off while no location is chosen; a location chosen, then changed for the other, and the order placed
   * there is a pickup order at that location (no delivery fee), which its order page (View order) and pickup status page show.
   */
  @Test fun aPickupOrderIsPlacedAtTheLocationChosen() {
    val checkout = checkoutOfOneItem()
    val tabs = { checkout()?.findViewById<TabLayout>(R.id.ic__service_chooser_tabs_container) }
    val tabTexts = shown(tabs) { "2 stores" in it }
    assertEquals(tabTexts.toString(), listOf("Delivery", "Pickup"), tabTexts.filter { it == "Delivery" || it == "Pickup" })
    assertEquals(0, tabs()!!.selectedTabPosition)
    shown(checkout) { "visa 1881" in it }
    click(tabs()!!, "Pickup")
    val page = shown(checkout) { "Green Grocer SoMa" in it && "Place order" in it }
    assertTrue(page.toString(), page.containsAll(listOf("Green Grocer Mission Bay", "Green Grocer SoMa", "2 stores")) && "Delivery address" !in page)
    // no location chosen yet: the page holds the order back
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)

    click(checkout()!!, "Green Grocer Mission Bay")
    // chosen, the page moves on to the payment; the location's step, at its top, opens again for the other one
    shown(checkout) { "visa 1881" in it }
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
    shown(checkout) { "1200 4th Street" in it }
    click(checkout()!!, "1200 4th Street")
    shown(checkout) { "Green Grocer SoMa" in it }
    click(checkout()!!, "Green Grocer SoMa")
    shown(checkout) { "Green Grocer SoMa" !in it && "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    assertTrue(app.awaitFrames { (findText(checkout()!!, "Place order")!!.parent as View).isEnabled })
    assertTrue("Delivery fee" !in texts(checkout()!!))
    click(checkout()!!, "Place order")

    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    shown(success) { "View order" in it }
    val order = app.backend.store.ordersOf(app.user).single()
    assertEquals("pl-2", order.pickupLocation?.id)
    assertEquals(order.subtotal + order.tip, order.total)
    // its page, from View order, tells of the pickup rather than of a delivery to the user's address
    click(success()!!, "View order")
    val delivery = { app.main.supportFragmentManager.findFragmentByTag("order delivery fragment")?.view }
    val placed = shown(delivery) { "Order received" in it }
    assertTrue(placed.toString(), "Pickup info" in placed && "500 Market Street" !in placed)
    // its Pickup info opens the pickup's status, at the location chosen
    click(delivery()!!, "Pickup info")
    val status = shown({ app.main.supportFragmentManager.findFragmentByTag("pickup status")?.view }) { "Green Grocer SoMa" in it }
    assertTrue(status.toString(), status.containsAll(listOf("Green Grocer SoMa", "450 Folsom Street")))
  }

  /** Checkout at Bulk Barn, whose club step and cash back placement the user is shown, paid with the card; its view. */
  private fun clubCheckoutPaidWithTheCard(): () -> View? {
    app.user.attributes += "checkout_express_cash_back"
    app.user.marketingOptIns["3"] = false
    // a cart that reaches the store's free delivery (no promotion first)
    val checkout = checkoutAtBulkBarn(mapOf("3001" to 4))
    shown(checkout) { "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    return checkout
  }

  /**
   * A store with a club, for a user the cash back placement is shown to: with the club added (after declining it) and cash
   * back taken (joining the express plan) the order is refused as unpaid, the page listing why and both requests kept.
   */
  @Test fun aClubOrCashBackBoughtWithTheOrderIsRefusedAsUnpaid() {
    val checkout = clubCheckoutPaidWithTheCard()
    // the club's step is declined, opened again from its header (showing the choice) and added
    for (press in listOf("No thanks", "Not added", "Add Bulk Barn Club")) {
      // the step (or its header, above the step the page moved on to) is found from the page's top
      scrolledTo(checkout, press)
      assertTrue(press, click(checkout()!!, press))
    }
    shown(checkout) { "Join Express" in it }
    click(checkout()!!, "Join Express")
    assertTrue(app.awaitFrames { (findText(checkout()!!, "Place order")!!.parent as View).isEnabled })
    click(checkout()!!, "Place order")
    // the page comes back (its payment step open again), the reason at its top
    shown(checkout) { "Use this payment" in it }
    SignedInApp.list(checkout()!!)!!.scrollToPosition(0)
    val refused = shown(checkout) { "Your order wasn't placed" in it }
    assertTrue(refused.toString(), refused.any { it.startsWith("Payment required") })
    assertEquals(listOf("Bulk Barn Club", "Express"), app.user.subscriptionRequests.map { it["club"] ?: it["plan"] })
    assertTrue(app.backend.store.ordersOf(app.user).isEmpty())
  }

  /** The club added, then removed on its step, and the cash back declined: the order is placed, with no membership bought. */
  @Test fun anOrderWithoutTheClubOrCashBackIsPlaced() {
    val checkout = clubCheckoutPaidWithTheCard()
    for (press in listOf("Add Bulk Barn Club", "Added to this order", "Remove Bulk Barn Club")) {
      scrolledTo(checkout, press)
      assertTrue(press, click(checkout()!!, press))
    }
    shown(checkout) { "Not now" in it }
    click(checkout()!!, "Not now")
    assertTrue(app.awaitFrames { (findText(checkout()!!, "Place order")!!.parent as View).isEnabled })
    click(checkout()!!, "Place order")
    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    shown(success) { "View order" in it }
    assertEquals(listOf("Jasmine Rice"), app.backend.store.ordersOf(app.user).single().lines.map { it.item.name })
    assertTrue(app.user.subscriptionRequests.isEmpty())
  }

  /** Checkout of the wine with its payment chosen: the age step opens next, and its date button opens the date dialog. */
  private fun wineCheckoutAtTheBirthDate(): () -> View? {
    val checkout = checkoutOfOneItem("2003")
    shown(checkout) { "visa 1881" in it }
    click(checkout()!!, "visa 1881")
    click(checkout()!!, "Use this payment")
    assertTrue(shown(checkout) { "MM/DD/YYYY" in it }.toString(), findText(checkout()!!, "MM/DD/YYYY") != null)
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)
    click(checkout()!!, "MM/DD/YYYY")
    assertTrue(app.awaitFrames { ShadowDialog.getLatestDialog()?.isShowing == true })
    return checkout
  }

  /** Sets [date] on the open date dialog's picker and presses its OK. */
  private fun pickBirthDate(date: LocalDate) {
    val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
    fun picker(view: View): DatePicker? = view as? DatePicker ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
    picker(dialog.window!!.decorView)!!.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    SignedInApp.press(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
  }

  /** A cart with wine: checkout holds the order until a birth date is confirmed in the age step's dialog; the order keeps it. */
  @Test fun theBirthDateConfirmedForWineGoesWithTheOrder() {
    val checkout = wineCheckoutAtTheBirthDate()
    pickBirthDate(LocalDate.of(1990, 5, 17))
    val order = placeOrder(checkout)
    assertEquals(listOf("Red Table Wine"), order.lines.map { it.item.name })
    assertEquals("1990-05-17", order.birthday)
  }

  /** A birth date under 21 picked in the age step's date dialog is refused there: the dialog shows why and the order stays held. */
  @Test fun anUnder21BirthDateIsRefused() {
    val checkout = wineCheckoutAtTheBirthDate()
    val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
    pickBirthDate(LocalDate.now(ZoneOffset.UTC).minusYears(18))
    val refusal = "You must be 21 or older to order alcohol."
    assertTrue(app.awaitFrames { dialog.isShowing && refusal in texts(dialog.window!!.decorView) })
    assertTrue(!(findText(checkout()!!, "Place order")!!.parent as View).isEnabled)
    assertTrue(app.backend.store.ordersOf(app.user).isEmpty())
  }

  /**
   * With the wine, certified delivery: its Continue waits for the box to be checked; the order placed is a certified
   * one, whose handoff page then opens for it.
   */
  @Test fun certifiedDeliveryChosenForWineMakesACertifiedOrder() {
    val checkout = wineCheckoutAtTheBirthDate()
    pickBirthDate(LocalDate.of(1990, 5, 17))
    shown(checkout) { "Certified delivery" in it }
    click(checkout()!!, "Certified delivery")
    val box = "Hand these items to me in person"
    assertTrue(shown(checkout) { box in it && "Continue" in it }.toString(), findText(checkout()!!, box) != null)
    assertTrue(!findText(checkout()!!, "Continue")!!.isEnabled)
    click(checkout()!!, box)
    assertTrue(app.awaitFrames { findText(checkout()!!, "Continue")?.isEnabled == true })
    click(checkout()!!, "Continue")
    val order = placeOrder(checkout)
    assertEquals("certified", order.handoff)

    app.routeTo(ICAppRoute.DeliveryHandoff(order.id, ICDeliveryHandoffType.CertifiedDelivery()))
    val handoff = shown({ app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }) { "Show your ID" in it }
    assertTrue(handoff.toString(), handoff.contains("Certified delivery"))
  }

  /** While an order is placed, the placing-order overlay shows over checkout, and once it is, its heading and the store ordered from without the spinner. */
  @Test fun placingAnOrderShowsTheOverlay() {
    val checkout = checkoutOfOneItem()
    payWithTheCard(checkout)
    assertTrue(app.awaitFrames { findText(checkout()!!, "Place order")?.let { (it.parent as View).isEnabled } == true })
    // frames come only as the waits move the clock on, so the overlay's seconds before the order's page are seen
    ShadowChoreographer.setPaused(true)
    click(checkout()!!, "Place order")
    val overlay = { checkout()?.findViewById<View>(R.id.ic__placing_order) }
    assertTrue(app.awaitFrames {
      overlay()?.isShown == true && texts(overlay()!!).containsAll(listOf("Order placed", "Green Grocer")) && !overlay()!!.findViewById<View>(R.id.ic__placing_order_loading).isShown
    })
    val success = { app.main.supportFragmentManager.findFragmentByTag("order success")?.view }
    assertTrue(shown(success) { "View order" in it }.toString(), app.backend.store.ordersOf(app.user).size == 1)
  }

  /** In the group cart "Family", "Move items" brings the own cart's bananas and milk into the drawer's rows. */
  @Test fun itemsMovedIntoAGroupCartAreListedInItsDrawer() {
    prepare = { user ->
      store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2"), "1004" to BigDecimal.ONE))
      store.activateCart(user, store.startGroupCart(user, "Family").id)
    }
    app.routeTo(ICAppRoute.Cart())
    val drawer = { app.main.findViewById<View>(R.id.ic__browse_view_cart_drawer_container) }
    shown(drawer) { "Move items" in it }
    // the drawer slides in before a finger presses in it
    assertTrue(app.awaitFrames { app.main.findViewById<DrawerLayout>(R.id.ic__core_drawer).isDrawerOpen(GravityCompat.END) })
    click(drawer()!!, "Move items")
    val moved = shown(drawer) { "Whole Milk" in it }
    assertTrue(moved.toString(), moved.containsAll(listOf("Bananas", "Whole Milk")))
  }
}
