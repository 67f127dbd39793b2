package com.instacart.client.collectionhub

import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.design.molecules.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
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

  /** A link to a sub-tab the hub no longer has opens the hub on its first tab, with its content. */
  @Test
  fun dealsHubWithAnUnknownChildSlugOpensOnItsFirstTab() {
    val app = SignedInApp(postalCode = "94105").also { app = it }

    app.routeTo(ICAppRoute.CollectionHub("deals_tab", childCollectionSlug = "no_such_tab"))
    val page = { app.main.supportFragmentManager.findFragmentByTag("collection-hub/deals_tab/no_such_tab")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Corner Market" in it && "Bananas" in it }

    assertTrue(shown.toString(), java.util.Collections.indexOfSubList(shown, listOf("Deals", "Produce")) >= 0)
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Bananas", "Corner Market")))
    fun tabs(v: View): TabLayout? = v as? TabLayout
      ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tabs(g.getChildAt(it)) } }
    assertEquals("Deals", tabs(page()!!)?.let { it.getTabAt(it.selectedTabPosition)?.text?.toString() })
  }
}
