package com.instacart.client.express.containers

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendStore

/**
 * The membership page, opened from the signed-in main screen by the app's membership route: the
 * stand-in's plan with its trial, benefits and partner offers; its promo code entry redeems the
 * code at the stand-in and loads the page again, and a partner offer opens the offer's page, whose
 * Join button asks the stand-in for the membership and tells of its refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICExpressContainerScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun showsThePlanAndRedeemsAPromoCode() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }

    app.routeTo(ICAppRoute.Express())
    val shown = SignedInApp.awaitTexts({ app.main.window.decorView }) { "See offer" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf(
      "Try Express free for 14 days", "Then $9.99/month", "Free delivery on orders over $35", "Lower service fees",
      "Add promo code", "Express is on your card"
    )))

    SignedInApp.click(app.main.window.decorView, "Add promo code")
    val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
    assertTrue(SignedInApp.awaitTexts(dialog) { "Redeem" in it }.toString(), dialog() != null)
    editText(dialog()!!)!!.setText("WELCOME5")
    SignedInApp.click(dialog()!!, "Redeem")
    assertTrue(app.user.promoCodes.toString(), SignedInApp.await { app.user.promoCodes.any { it.code == "WELCOME5" } })
    ShadowDialog.getLatestDialog()?.dismiss()
    // the code asks for the page to be loaded again: it now shows the redeemed code
    val reloaded = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Your first order over $35" in it }
    assertTrue(reloaded.toString(), "Your first order over $35" in reloaded)

    SignedInApp.click(app.main.window.decorView, "See offer")
    val offer = SignedInApp.awaitTexts({ app.main.window.decorView }) { "Which cards?" in it }
    assertTrue(offer.toString(), offer.containsAll(listOf("Express is on your card", "14 days free with your card, then $9.99/month", "Which cards?", "Join Express")))
    // joining asks for the card to pay with, then for the membership (which the stand-in refuses as unpaid)
    SignedInApp.click(app.main.window.decorView, "Join Express")
    SignedInApp.awaitTexts({ app.main.window.decorView }) { "Card ending in 4242" in it }
    SignedInApp.click(app.main.window.decorView, "Card ending in 4242")
    assertTrue(app.user.subscriptionRequests.toString(), SignedInApp.await {
      app.user.subscriptionRequests.any { it["partnership_offer"] == "card" && it["credit_card_id"] == "c1" } })
    // the page tells of the refusal
    assertTrue(ShadowToast.getTextOfLatestToast(), SignedInApp.await { ShadowToast.getTextOfLatestToast() == "Generic error" })
  }

  @Test
  fun opensTheRewardsCardOfAPartnershipForm() {
    val app = SignedInApp().also { app = it }
    val root = { app.main.window.decorView }

    // a store's offer link: a form for the members of its rewards programme, whose card entry is the loaded card's
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("corner-market", emptyMap()))
    val link = "Add your Corner Market Rewards card"
    SignedInApp.awaitTexts(root) { link in it }
    val text = SignedInApp.findText(root(), link) as TextView
    (text.text as Spanned).getSpans(0, link.length, ClickableSpan::class.java).single().onClick(text)
    val shown = SignedInApp.awaitTexts(root) { "Enter the number on the back of your card" in it }
    assertTrue(shown.toString(), "Corner Market Rewards" in shown)
  }

  private fun editText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
    else -> null
  }
}
