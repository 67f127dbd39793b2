package com.instacart.client.storechooser.pickup

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Store switching: the store page's header name opens the store chooser with the stores at the user's
 * postal code; choosing the other one switches the user's store at the stand-in, and the main screen
 * then shows that store's page; opened again, its close button shuts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICStoreChooserScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun theChosenStoreBecomesTheUsersStore() {
    app = SignedInApp()
    val main = { app.main.window.decorView }
    val chooser = { app.main.supportFragmentManager.findFragmentByTag("store chooser next gen")?.view }
    val store = SignedInApp.awaitTexts(main) { "Green Grocer" in it }
    assertTrue(store.toString(), "Green Grocer" in store)

    assertTrue(SignedInApp.click(main(), "Green Grocer"))
    val shown = SignedInApp.awaitTexts(chooser) { "Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Green Grocer", "Corner Market")))

    assertTrue(SignedInApp.click(chooser()!!, "Corner Market"))
    assertTrue(SignedInApp.await { app.user.retailerId == "2" })
    val switched = SignedInApp.awaitTexts(main) { "Sea Salt Potato Chips" in it }
    assertTrue(switched.toString(), switched.containsAll(listOf("Corner Market", "Sea Salt Potato Chips")))
    assertTrue(SignedInApp.await { chooser() == null })

    // Opened again, its header's close button shuts it, switching nothing.
    assertTrue(SignedInApp.click(main(), "Corner Market"))
    SignedInApp.awaitTexts(chooser) { "Green Grocer" in it }
    assertTrue(SignedInApp.press(chooser()!!.findViewById(R.id.ic__storechooser_header_close)))
    assertTrue(SignedInApp.await { chooser() == null } && app.user.retailerId == "2")
  }
}
