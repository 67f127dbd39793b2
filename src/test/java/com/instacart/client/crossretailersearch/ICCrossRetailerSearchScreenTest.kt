package com.instacart.client.crossretailersearch

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Cross-retailer search: a search across the user's stores, routed from the main screen, lists
 * each store that the stand-in serves with the count of its matches, for the query as typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCrossRetailerSearchScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aQueryListsTheStoresWithTheirMatches() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.CrossRetailerSearchResults("chips", retailerIds = listOf("1", "2"), autosuggestTermImpressionId = null))

    val page = { app.main.supportFragmentManager.findFragmentByTag("cross retailer search chips")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Corner Market", "Green Grocer")))
    assertTrue(shown.toString(), shown.any { it.endsWith("1 results") })
    // the query is searched as typed: no "showing results for" row above the stores
    assertEquals(shown.toString(), listOf("chips"), shown.takeWhile { it != "Corner Market" })
  }
}
