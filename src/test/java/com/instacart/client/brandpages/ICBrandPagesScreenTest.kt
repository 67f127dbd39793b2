package com.instacart.client.brandpages

import android.os.Looper
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A brand's retailer selection: a campaign link opened in the signed-in app lists the shopper's stores
 * that carry the brand's items (not the others); choosing one switches the shopper to that store at the
 * stand-in and opens the brand's campaign page with its items there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICBrandPagesScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun choosingAStoreOpensTheBrandsCampaignThere() {
    app = SignedInApp()
    app.main.router.openUrl("/store/campaign/crunch-co")
    shadowOf(Looper.getMainLooper()).idle()

    val page = { app.main.supportFragmentManager.fragments.lastOrNull()?.view }
    val shown = SignedInApp.awaitTexts(page) { "Corner Market" in it }
    assertTrue(shown.toString(), "Crunch Co" in shown && "Green Grocer" !in shown)

    assertTrue(SignedInApp.click(page()!!, "Corner Market"))
    val campaign = SignedInApp.awaitTexts(page) { "Sea Salt Potato Chips" in it && "\$3.99" in it }
    assertTrue(campaign.toString(), campaign.containsAll(listOf("Crunch Co", "Sea Salt Potato Chips", "\$3.99")))
    assertTrue(SignedInApp.await { app.user.retailerId == "2" })
  }
}
