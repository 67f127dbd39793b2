package com.instacart.client.brandpages.campaign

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
 * A brand campaign page: routed from the signed-in main screen to a brand's campaign, it shows the
 * brand's title and that brand's items at the shopper's store, with their prices, from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICBrandCampaignScreenTest {
  private lateinit var app: SignedInApp

  @After fun stop() = app.close()

  @Test fun campaignPageShowsTheBrandsItems() {
    app = SignedInApp()
    app.routeTo(ICAppRoute.BrandPagesCampaign(campaignSlug = "fresh-farms", interactionId = "campaign-1"))

    val page = { app.main.supportFragmentManager.fragments.lastOrNull()?.view }
    val shown = SignedInApp.awaitTexts(page) { "Gala Apples" in it && "$4.99" in it && "$0.69" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Fresh Farms", "Bananas", "$0.69", "Gala Apples", "$4.99")))
    assertTrue(shown.toString(), "Whole Milk" !in shown)
  }
}
