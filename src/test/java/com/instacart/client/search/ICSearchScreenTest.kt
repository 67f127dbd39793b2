package com.instacart.client.search

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Search results: a search from the storefront (the route its search bar's query takes) lists the
 * store's items that the stand-in finds for the query, first under the results header (no no-results
 * notice above them), and the stand-in keeps it as a recent search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSearchScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aQueryListsTheStoresMatchingItems() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.SearchResults("milk", autosuggestSource = ICAutosuggestSource.STOREFRONT))

    val page = { app.main.supportFragmentManager.findFragmentByTag("search results milk")?.view }
    val shown = SignedInApp.awaitTexts(page) { it.containsAll(listOf("Whole Milk", "$3.49")) }
    assertTrue(shown.toString(), shown.containsAll(listOf("Whole Milk", "$3.49")))
    assertFalse(shown.toString(), "Bananas" in shown)
    // the hits come first under the results header, with no no-results notice above them
    assertEquals(shown.toString(), listOf("milk", "Results for"), shown.takeWhile { it != "$3.49" })
    assertEquals(listOf("milk"), app.user.recentSearches.toList())
  }
}
