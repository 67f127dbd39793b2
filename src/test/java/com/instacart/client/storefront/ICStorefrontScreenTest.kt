package com.instacart.client.storefront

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
 * The store's page: a signed-in user's main screen opens on the Store tab, which shows the user's
 * retailer, its next delivery window, and its departments as carousels of their items with prices,
 * all from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStorefrontScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun storeTabShowsDepartmentsAndItems() {
    app = SignedInApp()
    val shown = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Bananas" in it && "$0.69" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Produce", "Bananas", "$0.69", "Store", "Browse", "Your items")))
  }

  @Test fun aPostalCodeWithNoStoreShowsTheError() {
    app = SignedInApp(postalCode = "60601")
    val shown = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Retry" in it }
    assertTrue(shown.toString(), app.main.getString(R.string.il__text_generic_error) in shown)
  }
}
