package com.instacart.client.ministoreselector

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
 * Store switching from global home: the announcement banner opens the mini store selector with the
 * stores at the user's postal code; choosing the other one switches the user's store at the stand-in,
 * and the main screen then shows that store's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICMiniStoreSelectorScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theBannersSelectorSwitchesTheUsersStore() {
    app = SignedInApp(postalCode = "94105")
    app.routeTo(ICAppRoute.Home())
    val home = { app.main.supportFragmentManager.findFragmentByTag("ICGlobalHomeTabsKey")?.view }
    val selector = { app.main.supportFragmentManager.findFragmentByTag("ICMiniStoreSelectorContract")?.view }
    val banner = SignedInApp.awaitTexts(home) { "Choose your store" in it }
    assertTrue(banner.toString(), "Choose your store" in banner)

    assertTrue(SignedInApp.click(home()!!, "Choose your store"))
    val shown = SignedInApp.awaitTexts(selector) { "Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Choose a store", "Green Grocer", "Corner Market")))

    assertTrue(SignedInApp.click(selector()!!, "Corner Market"))
    assertTrue("the store switch did not reach the stand-in", SignedInApp.await { app.user.retailerId == "2" })
    val switched = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Sea Salt Potato Chips" in it }
    assertTrue(switched.toString(), switched.containsAll(listOf("Corner Market", "Sea Salt Potato Chips")))
    assertTrue(SignedInApp.await { selector() == null })
  }
}
