package com.instacart.client.product

import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Product page: opened from the main screen by the product's container path (as a found barcode's
 * product opens it), its list draws the product that the stand-in holds and the stores selling it;
 * an unknown product shows the error with its retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICProductScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theProductPageDrawsTheProductAndTheStoresSellingIt() {
    app = SignedInApp()
    app.main.router.routeTo(ICProductPageKey("products/505"))

    val page = { app.main.supportFragmentManager.findFragmentByTag("product screen")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Sold by" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Large Brown Eggs", "Sold by")))

    val list = SignedInApp.list(page()!!)!!
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    val end = SignedInApp.awaitTexts(page) { "Green Grocer" in it }
    assertTrue(end.toString(), "Green Grocer" in end)

    // A product the stand-in doesn't hold shows the error with its retry.
    app.main.router.routeTo(ICProductPageKey("products/888", tag = "unknown product"))
    val error = app.main.getString(R.string.il__text_generic_error)
    val unknown = { app.main.supportFragmentManager.findFragmentByTag("unknown product")?.view }
    val failed = SignedInApp.awaitTexts(unknown) { error in it }
    assertTrue(failed.toString(), error in failed)
    assertTrue(unknown()!!.findViewById<View>(R.id.ic__core_button_retry)!!.isShown)
  }

}
