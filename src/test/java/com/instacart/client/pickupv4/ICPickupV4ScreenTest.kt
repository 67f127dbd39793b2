package com.instacart.client.pickupv4

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The pickup tab, opened from the signed-in main screen by the app's home route with the pickup
 * tab: the global navigation's tabs, the stand-in's pickup retailers near the user with their
 * location counts and the membership's credit-back offer; a retailer's locations open in the
 * carousel, and shopping one switches the user's store at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICPickupV4ScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun listsPickupRetailersAndShopsALocation() {
    val app = SignedInApp().also { app = it }
    val root = { app.main.window.decorView }

    app.routeTo(ICAppRoute.Home(ICGlobalHomeTab.Type.PICKUP))
    val shown = SignedInApp.awaitTexts(root) { "Green Grocer" in it && "Corner Market" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf(
      "Home", "Pickup", "Near 500 Market Street", "Corner Market", "1 location", "Green Grocer", "2 locations", "Learn more"
    )))
    val sheet = ShadowDialog.getLatestDialog()
    assertTrue(sheet?.window?.decorView?.let { SignedInApp.texts(it) }.toString(),
      sheet?.window?.decorView?.let { SignedInApp.texts(it) }.orEmpty().containsAll(listOf("Credit back on pickup", "Try Express free")))
    sheet!!.dismiss()

    SignedInApp.click(root(), "Corner Market")
    val locations = SignedInApp.awaitTexts(root) { "Shop store" in it }
    assertTrue(locations.toString(), "Corner Market Downtown" in locations)
    SignedInApp.click(root(), "Shop store")
    assertTrue(app.user.retailerId, SignedInApp.await { app.user.retailerId == "2" })
  }
}
