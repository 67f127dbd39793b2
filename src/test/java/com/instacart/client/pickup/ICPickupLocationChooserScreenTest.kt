package com.instacart.client.pickup

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pickup location chooser, opened from the signed-in main screen as the app's pickup clicks
 * open it (ICMainRouter.showPickupSelection): it lists the stand-in's pickup locations near the
 * user's address, nearest first, with their distance, under the address they are near (which opens
 * the location search, where typing an address raises no error); choosing one selects its store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPickupLocationChooserScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun listsThePickupLocationsNearTheUser() {
    val app = SignedInApp().also { app = it }

    app.main.router.showPickupSelection()
    val page = { app.main.supportFragmentManager.findFragmentByTag("pickup-chooser-screen")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Green Grocer SoMa" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Choose pickup location", "Corner Market Downtown", "Green Grocer SoMa")))
    assertTrue(shown.toString(), shown.indexOf("Corner Market Downtown") < shown.indexOf("Green Grocer SoMa"))
    assertTrue(shown.toString(), shown.any { it.startsWith("Near") && "500 Market Street" in it })
    assertTrue(shown.toString(), shown.any { it.endsWith("0.2 mi") })

    // The address it is near opens the location search with its address rows; back returns here.
    assertTrue(SignedInApp.click(page()!!, shown.first { it.startsWith("Near") }))
    val search = { app.main.supportFragmentManager.findFragmentByTag("location search pickup")?.view }
    assertTrue("Current location" in SignedInApp.awaitTexts(search) { "Current location" in it })
    // Typing an address asks the maps service for suggestions (not reachable here: none come), with no error.
    for (address in listOf("Mission", "450 Folsom")) {
      SignedInApp.edit(search()!!)!!.setText(address)
      app.awaitFrames(3_000) { false }
    }
    assertTrue(SignedInApp.texts(search()!!).toString(), "450 Folsom" in SignedInApp.texts(search()!!))
    app.main.onBackPressedDispatcher.onBackPressed()
    SignedInApp.awaitTexts(page) { "Corner Market Downtown" in it }

    // Choosing a location of another store makes it the user's store at the stand-in.
    assertTrue(SignedInApp.click(page()!!, "Corner Market Downtown"))
    assertTrue(app.user.retailerId, SignedInApp.await { app.user.retailerId == "2" })
  }
}
