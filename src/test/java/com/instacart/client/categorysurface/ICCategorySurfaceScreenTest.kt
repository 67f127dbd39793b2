package com.instacart.client.categorysurface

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
 * A category surface: routed from the signed-in main screen, it lists the stores that serve the
 * user's postal code with their departments, from the stand-in; a finger on a store's card opens
 * that store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCategorySurfaceScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theSurfaceListsTheStoresAtThePostalCode() {
    app = SignedInApp(postalCode = "94105")
    app.routeTo(ICAppRoute.CategorySurface("pickup"))

    val page = { app.main.supportFragmentManager.fragments.lastOrNull()?.view }
    val first = SignedInApp.awaitTexts(page) { "Corner Market" in it }
    assertTrue(first.toString(), first.containsAll(listOf("Green Grocer", "Produce", "Corner Market")))
    SignedInApp.list(page()!!)!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    val shown = SignedInApp.awaitTexts(page) { "Snacks" in it }
    assertTrue(shown.toString(), "Snacks" in shown)

    val card = SignedInApp.findText(page()!!, "Snacks")!!
    SignedInApp.reveal(card)
    assertTrue(SignedInApp.click(page()!!, "Snacks"))
    assertTrue(app.user.retailerId, SignedInApp.await { app.user.retailerId == "2" })
  }
}
