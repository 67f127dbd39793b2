package com.instacart.client.itemdetailsv4

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.StepperView
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Item details V4: routed from the main screen by the item's ids, the page shows the item that the
 * stand-in holds (after a server failure of both its requests, at one Retry), and its stepper's + and add button
 * put two in the user's cart there; a card tapped on the store opens the page with the item's price; an item
 * the stand-in doesn't hold shows the error with its retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICItemDetailsV4ScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theItemPageShowsTheItemAndAddsItToTheCart() {
    app = SignedInApp()
    app.backend.failing += List(3) { "Items" } + List(3) { "ItemDetail" } // each query and the app's own two retries of it
    app.routeTo(ICAppRoute.ItemDetailV4(v3Id = "item_1004", v4Id = "items_1-504"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("ItemDetailsV4Key-items_1-504")?.view }
    assertTrue(SignedInApp.await { app.backend.failing.isEmpty() && page()?.let { "Retry" in SignedInApp.texts(it) } == true })
    assertTrue(SignedInApp.click(page()!!, "Retry"))
    val shown = SignedInApp.awaitTexts(page) { "Whole Milk" in it && "Addtocart" in it }
    assertTrue(shown.toString(), "Whole Milk" in shown)

    // its stepper's + takes the quantity to two, which the add button puts in the cart
    SignedInApp.press(page()!!.findViewById<StepperView>(R.id.stepper).endImageView)
    assertTrue(SignedInApp.await { page()!!.findViewById<StepperView>(R.id.stepper).quantity.toInt() == 2 })
    assertTrue(SignedInApp.click(page()!!, "Addtocart"))
    val cart = { app.backend.store.cartOf(app.user).items }
    assertTrue(cart().toString(), SignedInApp.await { cart().isNotEmpty() })
    assertEquals(setOf("1004"), cart().keys)
    assertEquals(0, cart().getValue("1004").compareTo(BigDecimal("2")))
  }

  @Test fun aCardTappedOnTheStoreOpensTheItemPageWithItsPrice() {
    app = SignedInApp()
    val root = { app.main.window.decorView }
    SignedInApp.awaitTexts(root) { "Bananas" in it }
    assertTrue(SignedInApp.click(root(), "Bananas"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("ItemDetailsV4Key-items_1-501")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Addtocart" in it && "$0.69" in it }
    assertTrue(shown.toString(), "$0.69" in shown)
  }

  @Test fun anUnknownItemShowsTheErrorAndItsRetry() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.ItemDetailV4(v3Id = "item_9999", v4Id = "items_1-9999"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("ItemDetailsV4Key-items_1-9999")?.view }
    val error = app.main.getString(R.string.il__text_generic_error)
    val shown = SignedInApp.awaitTexts(page) { error in it }
    assertTrue(shown.toString(), error in shown)
    assertTrue(page()!!.findViewById<View>(R.id.ic__core_button_retry)!!.isShown)
  }
}
