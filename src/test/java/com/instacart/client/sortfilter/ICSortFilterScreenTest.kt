package com.instacart.client.sortfilter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sort and filter: the filter icon of a search's results opens the sort and filter sheet with the
 * sort options and the filters (brands) that the stand-in offers for the search; a brand applied
 * narrows the results to its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSortFilterScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theFilterIconOpensTheSearchsSortsAndFilters() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.SearchResults("fresh", autosuggestSource = ICAutosuggestSource.STOREFRONT))
    val results = { app.main.supportFragmentManager.findFragmentByTag("search results fresh")?.view }
    // the third card is on the grid's second row: a finger drags the results to it
    assertTrue(SignedInApp.await { results()?.let { SignedInApp.texts(it) }.orEmpty().containsAll(listOf("Bananas", "Baby Carrots")) || results()?.let { SignedInApp.list(it) }?.scrollBy(0, 50).let { false } })

    val filter = app.main.getString(R.string.ic__core_button_filter)
    assertTrue(SignedInApp.press(find(results()!!) { it.contentDescription?.toString() == filter }!!))

    val sheet = { app.main.supportFragmentManager.findFragmentByTag("ICSortFilterKey")?.view }
    val shown = SignedInApp.awaitTexts(sheet) { "Sort by" in it }
    assertTrue(shown.toString(), "Sort by" in shown)
    (find(sheet()!!) { it is RecyclerView } as RecyclerView).scrollBy(0, 2_000)
    val filters = SignedInApp.awaitTexts(sheet) { "Garden Co" in it }
    assertTrue(filters.toString(), filters.containsAll(listOf("Brand", "Fresh Farms", "Garden Co")))

    // The chosen brand, applied, narrows the results to its items.
    assertTrue(SignedInApp.click(sheet()!!, "Garden Co"))
    val apply = { find(sheet()!!.findViewById(R.id.ic__filter_screen_apply)) { it.hasOnClickListeners() }!! }
    assertTrue(SignedInApp.await { apply().isEnabled })
    assertTrue(SignedInApp.press(apply()))
    val narrowed = SignedInApp.awaitTexts(results) { "Baby Carrots" in it && "Bananas" !in it }
    assertTrue(narrowed.toString(), "Baby Carrots" in narrowed && "Bananas" !in narrowed)
  }

  private fun find(view: View, match: (View) -> Boolean): View? = view.takeIf(match)
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }
}
