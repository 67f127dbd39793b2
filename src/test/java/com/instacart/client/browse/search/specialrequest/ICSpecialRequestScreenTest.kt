package com.instacart.client.browse.search.specialrequest

import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.main.ICAppRoute
import com.instacart.design.organisms.FooterButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Special request: a search's request for an item the store doesn't list opens its form from the
 * main screen with the searched term (from the request row that ends a search that finds nothing,
 * or routed); sending it makes the item at the user's store (recorded by the stand-in), puts it in
 * the user's cart, where it stays, and closes the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICSpecialRequestScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun aSentRequestMakesTheRequestedItem() {
    app = SignedInApp()
    val page = { app.main.supportFragmentManager.findFragmentByTag("special-request-screen")?.view }
    val inCart = { id: String -> app.backend.store.cartOf(app.user).items[id] }

    app.routeTo(ICAppRoute.SpecialRequest(isV4 = true, term = "dragon fruit", searchId = "search-1"))
    val shown = SignedInApp.awaitTexts(page) { "dragon fruit" in it }
    assertTrue(shown.toString(), "dragon fruit" in shown)

    // the footer's button hands its click listener to the view that it draws
    SignedInApp.press(clickable(footer(page()!!)!!.button)!!)
    val made = { app.backend.store.item("special_request_1") }
    assertTrue(SignedInApp.await { made() != null && page() == null })
    assertEquals("dragon fruit", made()!!.name)
    assertEquals("1", made()!!.retailerId)
    // the made item goes into the user's cart and stays there
    assertTrue(app.awaitFrames { inCart("special_request_1") != null })
    app.awaitFrames(2_000) { inCart("special_request_1") == null }
    assertEquals(1, inCart("special_request_1")?.toInt())

    // routed once the form has closed (a screen's close also pops the screens opened above it);
    // a search that finds nothing ends in the request row (the list's last), which opens the form for the term
    app.routeTo(ICAppRoute.SearchResults("jackfruit", autosuggestSource = ICAutosuggestSource.STOREFRONT))
    val results = { app.main.supportFragmentManager.findFragmentByTag("search results jackfruit")?.view }
    val row = { results()?.let { SignedInApp.list(it) }?.let { it.getChildAt(it.childCount - 1) } }
    assertTrue(SignedInApp.await { row()?.let { "Action label" in SignedInApp.texts(it) } == true })
    SignedInApp.press(row()!!)
    assertTrue("jackfruit" in SignedInApp.awaitTexts(page) { "jackfruit" in it })
    SignedInApp.press(clickable(footer(page()!!)!!.button)!!)
    assertTrue(app.awaitFrames { inCart("special_request_2") != null })
    assertEquals("jackfruit", app.backend.store.item("special_request_2")!!.name)
  }

  private fun clickable(view: View): View? = view.takeIf { it.hasOnClickListeners() }
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

  private fun footer(view: View): FooterButton? = when (view) {
    is FooterButton -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { footer(view.getChildAt(it)) }
    else -> null
  }
}
