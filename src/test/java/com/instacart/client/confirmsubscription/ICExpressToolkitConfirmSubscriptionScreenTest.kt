package com.instacart.client.confirmsubscription

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStore

/**
 * A card partner's membership offer, routed from the signed-in main screen as the app's partner
 * links route it: the stand-in's offer; joining sends the sign-up with the user's card, which the
 * stand-in refuses as unpaid, so the offer stays on screen. A partner link opens the offer page with
 * the link's parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICExpressToolkitConfirmSubscriptionScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun joiningTheOfferIsRefusedAsUnpaid() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }
    val root = { app.main.window.decorView }

    app.routeTo(ICAppRoute.ExpressPartnershipToolkitConfirmSubscription("express/partner_offer"))
    val shown = SignedInApp.awaitTexts(root) { "Join Express" in it }
    assertTrue(shown.toString(), "Express is on your card" in shown)
    SignedInApp.click(root(), "Join Express")

    assertTrue(SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(listOf(mapOf("plan" to "express", "credit_card_id" to "c1")), app.user.subscriptionRequests)
    assertTrue("Join Express" in SignedInApp.awaitTexts(root, 2000) { false })

    // A partner link's offer page gets the link's parameters as the link gave them.
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("visa-sig", mapOf("utm source" to "bank&co")))
    assertTrue(app.user.partnerOfferVisits.toString(), SignedInApp.await { app.user.partnerOfferVisits.isNotEmpty() })
    assertEquals("visa-sig" to "bank&co", app.user.partnerOfferVisits.last().let { it["partnership_offer"] to it["utm source"] })
  }
}
