package com.instacart.client.autosuggest

import android.view.inputmethod.EditorInfo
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
 * Search entry: the storefront's search bar opens autosuggest, which suggests the stand-in's terms
 * for what is typed; submitting the text, or tapping a suggestion, opens its search results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICAutosuggestScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun typedTextIsSuggestedAndSubmittedToSearch() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.AutosuggestSearch(ICAutosuggestSource.STOREFRONT))

    val page = { app.main.supportFragmentManager.findFragmentByTag("autosuggest")?.view }
    assertTrue(SignedInApp.await { page()?.let { SignedInApp.edit(it) } != null })
    val field = SignedInApp.edit(page()!!)!!
    field.setText("ban")
    val suggested = SignedInApp.awaitTexts(page) { "bananas" in it }
    assertTrue(suggested.toString(), "bananas" in suggested)

    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    val results = { app.main.supportFragmentManager.findFragmentByTag("search results ban")?.view }
    val shown = SignedInApp.awaitTexts(results) { it.containsAll(listOf("Bananas", "$0.69")) }
    assertTrue(shown.toString(), shown.containsAll(listOf("Bananas", "$0.69")))

    // A tapped suggestion opens its results too.
    app.routeTo(ICAppRoute.AutosuggestSearch(ICAutosuggestSource.STOREFRONT))
    assertTrue(SignedInApp.await { page()?.let { SignedInApp.edit(it) } != null })
    SignedInApp.edit(page()!!)!!.setText("ban")
    SignedInApp.awaitTexts(page) { "bananas" in it }
    assertTrue(SignedInApp.click(page()!!, "bananas"))
    val tapped = { app.main.supportFragmentManager.findFragmentByTag("search results bananas")?.view }
    val opened = SignedInApp.awaitTexts(tapped) { "Bananas" in it }
    assertTrue(opened.toString(), "Bananas" in opened)
  }
}
