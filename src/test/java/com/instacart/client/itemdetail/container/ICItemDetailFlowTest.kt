package com.instacart.client.itemdetail.container

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.itemdetail.fullscreen.ICCouponPricingAdapterDelegate
import com.instacart.client.itemdetail.model.ICItemCouponRenderModel
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The legacy item page: a signed-in user's main screen, routed to an item by its id, opens the
 * item detail flow, which loads the item's container and shows its name and price; its add button
 * puts one in the cart that the stand-in keeps. An item with reviews shows its ratings and newest
 * reviews below it, and their "view all" row opens all the reviews that the stand-in holds. An item
 * the stand-in doesn't know shows the error screen with its retry button. A coupon row whose apply
 * fails shows the error and does not apply the coupon again by itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICItemDetailFlowTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test
  fun anItemIdOpensTheItemPageAndItsButtonAddsItToTheCart() {
    app = SignedInApp(postalCode = "94105")
    app.routeTo(ICAppRoute.ItemById("1002"))

    // Only the item page's own views: the store beneath lists the same item.
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1002")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Gala Apples" in it && "$4.99" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Gala Apples", "3 lb bag", "$4.99")))
    // The bar's close button (the footer lies at the page's bottom, not over it) closes the page; opened again, it adds.
    val bar = page()!!.findViewById<ViewGroup>(R.id.ds_toolbar)!!
    SignedInApp.press((0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton })
    assertTrue(SignedInApp.await { page() == null })
    app.routeTo(ICAppRoute.ItemById("1002"))
    SignedInApp.awaitTexts(page) { "Addtocart" in it }

    assertTrue(SignedInApp.click(page()!!, "Addtocart"))
    val cart = { app.backend.store.cartOf(app.user).items }
    assertTrue(cart().toString(), SignedInApp.await { cart().isNotEmpty() })
    assertEquals(setOf("1002"), cart().keys)
    assertEquals(0, cart().getValue("1002").compareTo(BigDecimal.ONE))
  }

  @Test
  fun anItemsReviewsShowTheNewestAndItsViewAllRowListsThemAll() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ItemById("1004"))

    // Below the item: its ratings and the newest page of its 11 reviews, then the row that views them all.
    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 1004")?.view }
    SignedInApp.awaitTexts(page) { "Whole Milk" in it }
    val seen = mutableSetOf<String>()
    SignedInApp.awaitTexts(page) { seen += it; SignedInApp.list(page()!!)!!.scrollBy(0, 400); "View all title" in it }
    assertTrue(seen.toString(), seen.containsAll(listOf("Creamy", "Fresh")) && "Spoiled early" !in seen)

    assertTrue(SignedInApp.click(page()!!, "View all title"))
    val reviews = { app.main.supportFragmentManager.findFragmentByTag("product reviews")?.view }
    val all = SignedInApp.awaitTexts(reviews) { reviews()?.let { SignedInApp.list(it) }?.scrollBy(0, 400); "Spoiled early" in it }
    assertTrue(all.toString(), "Spoiled early" in all)
  }

  @Test
  fun anUnknownItemShowsTheErrorScreen() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ItemById("9999"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("item detail fragment / 9999")?.view }
    val error = app.main.getString(R.string.il__text_generic_error)
    val shown = SignedInApp.awaitTexts(page) { error in it }
    assertTrue(shown.toString(), error in shown)
    assertTrue(page()!!.findViewById<View>(R.id.ic__core_button_retry)!!.isShown)
  }

  @Test
  fun aCouponRowShowsAFailedApplyAndDoesNotApplyAgain() {
    app = SignedInApp()
    var applied = 0
    val states = object : ICItemCouponRenderModel.StateObservableProvider {
      override fun buttonModelStream() = Observable.never<ICItemCouponRenderModel.ButtonRenderModel>()
      override fun errorStream() = Observable.just<CharSequence>("Coupon expired")
    }
    val presenter = ICCouponPricingAdapterDelegate.CouponPricingRowPresenter()
    presenter.attach(Button(app.main))
    presenter.bind(ICItemCouponRenderModel(ICItemPrice(), states) { applied++ })

    assertEquals(0, applied)
    assertEquals("Coupon expired", ShadowToast.getTextOfLatestToast())
  }
}
