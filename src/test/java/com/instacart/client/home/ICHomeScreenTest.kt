package com.instacart.client.home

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
 * The multi-retailer home, opened from the signed-in main screen by the home route: the user's
 * address, the recipe box and the stand-in's retailers for the user's postal code; a click on
 * a retailer switches the user's store at the stand-in and goes back to the store's tabs, which show
 * that store's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICHomeScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()


  @Test fun homeShowsRetailersAndOpensOne() {
    app = SignedInApp(postalCode = "94105")
    app.routeTo(ICAppRoute.Home())
    val home = { app.main.supportFragmentManager.findFragmentByTag("ICGlobalHomeTabsKey")?.view }
    // past the store choice and the announcement banner to the recipe box, then to the stores, as a finger drags the list
    val drag = { SignedInApp.list(home()!!)?.scrollBy(0, 50).let { false } }
    val first = SignedInApp.awaitTexts(home) { "Recipe box" in it || drag() }
    assertTrue(first.toString(), first.containsAll(listOf("500 Market Street", "Recipe box")))
    val expected = listOf("All stores", "Green Grocer")
    val top = SignedInApp.awaitTexts(home) { it.containsAll(expected) || drag() }
    assertTrue(top.toString(), top.containsAll(expected))

    val below = SignedInApp.awaitTexts(home) { "Corner Market" in it || drag() }
    assertTrue(below.toString(), "Corner Market" in below)

    assertTrue(SignedInApp.click(home()!!, "Corner Market"))
    assertTrue("the store switch did not reach the stand-in", SignedInApp.await { app.user.retailerId == "2" })
    assertTrue(SignedInApp.await { app.main.supportFragmentManager.findFragmentByTag("main-tabs")?.isVisible == true })
    val store = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Sea Salt Potato Chips" in it }
    assertTrue(store.toString(), store.containsAll(listOf("Corner Market", "Snacks", "Sea Salt Potato Chips")))
  }
}
