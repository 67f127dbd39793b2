package com.instacart.client.express.containers

import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.account.AccountScreens
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.stripe.android.view.CardMultilineWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendStore
import stubs.server.MembershipRoutes

/**
 * The membership page, opened from the signed-in main screen's menu (its Express row): the
 * stand-in's plan with its trial, benefits and partner offers; its promo code entry redeems the
 * code at the stand-in and loads the page again, and a partner offer opens the offer's page, whose
 * Join button asks for a card; left there, another partner's page opened over it joins and its
 * refusal is told once. A store's partnership form asks for its rewards card before joining, then
 * joins with the payment card chosen on it, or with the card a user with none adds. A member's
 * page (the membership page's row) offers the monthly plan and a cheaper plan, and its end form
 * ends the membership with the reason and details chosen.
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

    assertTrue(AccountScreens.drawerClick(app.main, "Express"))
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
    // joining asks for the card to pay with; the user backs out of the chooser
    val top = { app.main.supportFragmentManager.fragments.last().view }
    val toasts = ShadowToast.shownToastCount()
    SignedInApp.click(top()!!, "Join Express")
    SignedInApp.awaitTexts(top) { "Card ending in 4242" in it }
    app.main.onBackPressed()
    assertTrue(SignedInApp.await { top()?.let { SignedInApp.findText(it, "Which cards?") } != null })
    // another partner's page, opened by its link, joins with the card (the stand-in refuses it as unpaid)
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("visa-gold", emptyMap()))
    SignedInApp.awaitTexts(top) { "Which cards?" in it && app.user.partnerOfferVisits.any { v -> v["partnership_offer"] == "visa-gold" } }
    SignedInApp.click(top()!!, "Join Express")
    SignedInApp.awaitTexts(top) { "Card ending in 4242" in it }
    SignedInApp.click(top()!!, "Card ending in 4242")
    assertTrue(app.user.subscriptionRequests.toString(), SignedInApp.await {
      app.user.subscriptionRequests.any { it["partnership_offer"] == "visa-gold" && it["credit_card_id"] == "c1" } })
    // that page tells of the refusal, once: neither the left offer page nor the plan page below sent it
    assertTrue(ShadowToast.getTextOfLatestToast(), SignedInApp.await { ShadowToast.getTextOfLatestToast() == "Generic error" })
    app.awaitFrames(1000) { false }
    assertEquals(toasts + 1, ShadowToast.shownToastCount())
  }

  @Test
  fun joinsAPartnershipFormWithItsRewardsCardAndTheChosenCard() {
    val app = SignedInApp { user -> user.cards += listOf(BackendStore.Card("c1", "visa", "4242"), BackendStore.Card("c2", "visa", "1881")) }
      .also { app = it }
    val root = { app.main.window.decorView }

    // a store's offer link: a form for the members of its rewards programme; Join asks for their card first
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("corner-market", emptyMap()))
    SignedInApp.awaitTexts(root) { "Add your Corner Market Rewards card" in it && "visa 4242" in it }
    saveRewardsCard(app)

    // with the card saved and another payment card chosen, Join asks the stand-in for the membership with that card
    SignedInApp.awaitTexts(root) { "Enter the number on the back of your card" !in it && "visa 4242" in it }
    SignedInApp.list(app.main.findViewById(R.id.ic__browse_view_top_fragment_container))!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    val form = SignedInApp.awaitTexts(root) { "Change" in it }
    assertTrue(form.toString(), SignedInApp.click(root(), "Change"))
    assertTrue(SignedInApp.awaitTexts(root) { "Card ending in 1881" in it }.toString(), SignedInApp.click(root(), "Card ending in 1881"))
    val chosen = SignedInApp.awaitTexts(root) { "visa 1881" in it && "Card ending in 1881" !in it }
    assertTrue(chosen.toString(), "visa 1881" in chosen)
    val toasts = ShadowToast.shownToastCount()
    SignedInApp.click(root(), "Join Express")
    assertTrue(app.user.subscriptionRequests.toString(), SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(listOf(mapOf("plan" to "express", "partnership_offer" to "corner-market", "credit_card_id" to "c2")), app.user.subscriptionRequests)
    // the refusal (402, unpaid) is told once
    assertTrue(SignedInApp.await { ShadowToast.getTextOfLatestToast() == "Generic error" })
    app.awaitFrames(1000) { false }
    assertEquals(toasts + 1, ShadowToast.shownToastCount())
  }

  @Test
  fun aUserWithNoCardJoinsAPartnershipFormWithTheCardAdded() {
    val app = SignedInApp().also { app = it }
    val root = { app.main.window.decorView }
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("corner-market", emptyMap()))
    SignedInApp.awaitTexts(root) { "Add your Corner Market Rewards card" in it }
    saveRewardsCard(app)

    // with no payment card, Join opens the add-card screen, which joins with the card saved there
    SignedInApp.awaitTexts(root) { "Enter the number on the back of your card" !in it && "Join Express" in it }
    // the form takes in the saved card and the user's (empty) payment methods before Join reads them
    app.awaitFrames(1000) { false }
    val toasts = ShadowToast.shownToastCount()
    assertTrue(SignedInApp.click(root(), "Join Express"))
    val form = { app.main.findViewById<CardMultilineWidget>(R.id.ic__account_card_input) }
    assertTrue(app.awaitFrames { form()?.isShown == true })
    form()!!.apply { setCardNumber("5555555555554444"); setExpiryDate(11, 2031); setCvcCode("321") }
    val save = { app.main.findViewById<View>(R.id.ic__core_button_save) }
    assertTrue(app.awaitFrames { save()!!.isEnabled })
    AccountScreens.press(save()!!)
    assertTrue(app.user.subscriptionRequests.toString(), SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(app.user.cards.single().id, app.user.subscriptionRequests.single()["credit_card_id"])
    // the form whose Join led there tells of the refusal, once
    assertTrue(SignedInApp.await { ShadowToast.getTextOfLatestToast() == "Generic error" })
    app.awaitFrames(1000) { false }
    assertEquals(toasts + 1, ShadowToast.shownToastCount())
  }

  @Test
  fun aMemberMovesToTheMonthlyPlanThenEndsTheMembershipWithAReason() {
    // only the test's own call makes a member: the app's joins are all refused as unpaid
    val membership = MembershipRoutes.Membership("sub-41", "annual")
    val app = SignedInApp { user -> user.membership = membership }.also { app = it }
    val top = { app.main.supportFragmentManager.fragments.last().view }

    // the membership page's row opens the member's page: the monthly plan and the cheaper plan instead of ending
    app.routeTo(ICAppRoute.Express())
    val account = SignedInApp.awaitTexts(top) { "Manage membership" in it }
    assertTrue(account.toString(), account.containsAll(listOf("Express annual", "$99.00/year", "Active member")))
    assertTrue(SignedInApp.click(top()!!, "Manage membership"))
    val offers = SignedInApp.awaitTexts(top) { "Switch to monthly" in it && "Switch to Express Basic" in it }
    assertTrue(offers.toString(), offers.containsAll(listOf("Express monthly: $9.99/month, cancel anytime", "Express Basic", "$4.99")))
    assertTrue(SignedInApp.click(top()!!, "Switch to monthly"))
    assertTrue(SignedInApp.await { membership.plan == "monthly" })
    // the membership page, loaded afresh in place of the member's pages, shows the new plan
    assertTrue(SignedInApp.awaitTexts(top) { "Express monthly" in it && "$9.99/month" in it }.toString(), SignedInApp.click(top()!!, "Manage membership"))

    // on the monthly plan only the cheaper plan is offered; the end form asks why
    val cancel = SignedInApp.awaitTexts(top) { "End membership" in it }
    assertTrue(cancel.toString(), "Switch to Express Basic" in cancel && "Switch to monthly" !in cancel)
    SignedInApp.reveal(SignedInApp.findText(top()!!, "End membership")!!)
    assertTrue(SignedInApp.click(top()!!, "End membership"))
    SignedInApp.awaitTexts(top) { "Why are you leaving?" in it && "Choose a reason" in it }
    assertTrue(SignedInApp.press(top()!!.findViewById<View>(R.id.ic__core_view_dropdown)))
    val reasons = { shadowOf(app.app).latestListPopupWindow?.takeIf { it.isShowing }?.listView }
    assertTrue(SignedInApp.await { reasons()?.childCount == 3 })
    assertTrue(SignedInApp.pressRow(reasons()!!, (0 until 3).map { reasons()!!.getChildAt(it) as TextView }.single { it.text.toString() == "I don't order enough" }))
    SignedInApp.awaitTexts(top) { "I don't order enough" in it }
    top()!!.findViewById<EditText>(R.id.ic__end_membership_text_details).setText("We moved out of the delivery area")
    val end = top()!!.findViewById<View>(R.id.ic__end_membership_button)
    SignedInApp.reveal(end)
    assertTrue(SignedInApp.press(end))
    assertTrue(SignedInApp.await { membership.ended })
    assertEquals("not_ordering" to "We moved out of the delivery area", membership.endReason to membership.endDetails)
    assertEquals(listOf("annual"), membership.formerPlans)
    // the membership page now shows the user as no longer a member: the plan's trial on offer
    val after = SignedInApp.awaitTexts(top) { "Try Express free for 14 days" in it }
    assertTrue(after.toString(), "Manage membership" !in after)
  }

  @Test
  fun backOnAMembersPromoCodeEntryClosesItAndKeepsThePage() {
    // a member's page of the banner kind, served at the membership page's path: its section's link opens the promo code entry
    val app = SignedInApp {
      mount("/v3/containers/subscriptions/account") { exchange ->
        val page = mapOf("meta" to mapOf("request_timestamp" to null), "container" to mapOf("title" to "Express", "path" to "subscriptions/account", "modules" to listOf(
          mapOf("id" to "banner", "types" to listOf("account_member_banner"), "data" to mapOf("formatted_header" to mapOf("strings" to listOf(mapOf("value" to "Express member"))))),
          mapOf("id" to "promo", "types" to listOf("account_section"), "data" to mapOf("sections" to listOf(mapOf("cta" to "Add promo code",
            "action" to mapOf("type" to "show_promo_code_modal", "data" to mapOf("header" to "Add promo code", "text" to "Apply")))))))))
        val bytes = ObjectMapper().writeValueAsBytes(page)
        exchange.use { it.responseHeaders.add("Content-Type", "application/json"); it.sendResponseHeaders(200, bytes.size.toLong()); it.responseBody.write(bytes) }
      }
    }.also { app = it }
    val top = { app.main.supportFragmentManager.fragments.last().view }
    val entry = { top()?.findViewById<View>(R.id.ic__promocode_redeem_content)?.isShown == true }

    app.routeTo(ICAppRoute.Express())
    assertTrue(SignedInApp.awaitTexts(top) { "Add promo code" in it }.toString(), SignedInApp.click(top()!!, "Add promo code"))
    assertTrue(app.awaitFrames { entry() })
    val page = app.main.supportFragmentManager.fragments.last()
    // back closes the entry; the member's page stays
    app.main.onBackPressed()
    assertTrue("the promo code entry is still open", app.awaitFrames { !entry() })
    assertTrue("back left the member's page", page === app.main.supportFragmentManager.fragments.last())
    assertTrue(SignedInApp.texts(top()!!).toString(), SignedInApp.findText(top()!!, "Add promo code") != null)
  }

  /** Join on a store's form asks for its rewards card first: the card's number is saved at the stand-in. */
  private fun saveRewardsCard(app: SignedInApp) {
    val root = { app.main.window.decorView }
    // Join reads the rewards programmes, which load after the page: pressed before that, it shows nothing, and a user presses again
    var shown = emptyList<String>()
    for (press in 1..10) {
      SignedInApp.click(root(), "Join Express")
      shown = SignedInApp.awaitTexts(root, 1500) { "Enter the number on the back of your card" in it }
      if ("Enter the number on the back of your card" in shown) break
    }
    assertTrue(shown.toString(), "Corner Market Rewards" in shown)
    var card: View = SignedInApp.findText(root(), "Enter the number on the back of your card")!!
    while (card.findViewById<View>(R.id.save) == null) card = card.parent as View
    card.findViewById<Input>(R.id.input).text = "600123"
    assertTrue(SignedInApp.click(card, "Save"))
    assertTrue(app.user.loyaltyCards.toString(), SignedInApp.await { app.user.loyaltyCards["2"] == "600123" })
  }

  private fun editText(view: View): EditText? = when (view) {
    is EditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
    else -> null
  }
}
