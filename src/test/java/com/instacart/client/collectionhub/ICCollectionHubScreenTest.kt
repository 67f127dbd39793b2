package com.instacart.client.collectionhub

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The deals hub, opened from the signed-in main screen by its route: its own tab first, then one
 * tab per category that has items, and each retailer near the shopper with its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCollectionHubScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun dealsHubShowsItsCategoriesAndRetailers() {
    val app = SignedInApp(postalCode = "94105").also { app = it }

    app.routeTo(ICAppRoute.CollectionHub("deals_tab", childCollectionSlug = null))
    val page = { app.main.supportFragmentManager.findFragmentByTag("collection-hub/deals_tab")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Corner Market" in it && "Bananas" in it }

    assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf("Deals", "Produce", "Dairy & Eggs", "Bakery", "Snacks", "Beverages")) >= 0)
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Bananas", "Corner Market")))
    assertTrue(shown.toString(), shown.indexOf("Green Grocer") < shown.indexOf("Corner Market"))
  }
}
