package com.instacart.client.express.universaltrials

import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import android.view.View
import android.view.ViewGroup
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendStore

/**
 * The membership trial from the signed-in main screen: the trial sheet's route shows the stand-in's
 * plan, Start asks for a card, and the picked card's sign-up reaches the stand-in, which refuses it
 * as unpaid, so no membership starts (a generic-error toast, the sheet stays, no post-subscription
 * screen); likewise the trial's confirmation with the user's card. A Join left in the card chooser
 * of an offer page before leaves the trial's refusal to the sheet alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICExpressUniversalTrialsScreenTest {
  private var app: SignedInApp? = null

  @After
  fun stop() {
    app?.close()
  }

  @Test
  fun trialSignUpWithAPickedCardIsRefusedAsUnpaid() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }
    val root = { app.main.window.decorView }

    app.routeTo(ICAppRoute.ExpressUniversalTrialBottomSheet("express/universal_trial"))
    val sheet = SignedInApp.awaitTexts(root) { "Start free trial" in it }
    assertTrue(sheet.toString(), sheet.containsAll(listOf("Try Express free for 14 days", "Then $9.99/month")))
    val added = addedToContent(app)
    SignedInApp.click(root(), "Start free trial")
    assertTrue(SignedInApp.awaitTexts(root) { "Card ending in 4242" in it }.toString(), SignedInApp.click(root(), "Card ending in 4242"))

    assertTrue(SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(listOf(mapOf("credit_card_id" to "c1", "plan" to "express", "trial_days" to 14)), app.user.subscriptionRequests)
    // The refusal's generic-error toast shows over the sheet, which stays.
    assertTrue(SignedInApp.texts(root()).toString(), app.awaitFrames { toldOf("Generic error", root(), added) })
    assertTrue(SignedInApp.texts(root()).toString(), "Start free trial" in SignedInApp.texts(root()))
  }

  @Test
  fun trialRefusalAfterAJoinLeftInTheChooserIsToldOnce() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }
    val root = { app.main.window.decorView }
    val top = { app.main.supportFragmentManager.fragments.last().view }

    // an offer page's Join asks for a card; the user backs out of the chooser
    app.routeTo(ICAppRoute.NavigateToExpressPartnerships("visa-gold", emptyMap()))
    SignedInApp.awaitTexts(top) { "Which cards?" in it && "Join Express" in it }
    SignedInApp.click(top()!!, "Join Express")
    SignedInApp.awaitTexts(top) { "Card ending in 4242" in it }
    app.main.onBackPressed()
    assertTrue(SignedInApp.await { top()?.let { SignedInApp.findText(it, "Which cards?") } != null })

    val toasts = ShadowToast.shownToastCount()
    app.routeTo(ICAppRoute.ExpressUniversalTrialBottomSheet("express/universal_trial"))
    SignedInApp.awaitTexts(root) { "Start free trial" in it && "Try Express free for 14 days" in it }
    val added = addedToContent(app)
    SignedInApp.click(root(), "Start free trial")
    assertTrue(SignedInApp.awaitTexts(root) { "Card ending in 4242" in it }.toString(), SignedInApp.click(root(), "Card ending in 4242"))
    assertTrue(SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(listOf(mapOf("credit_card_id" to "c1", "plan" to "express", "trial_days" to 14)), app.user.subscriptionRequests)
    // the sheet tells of the refusal; the offer page, whose Join was left, does not
    assertTrue(SignedInApp.texts(root()).toString(), app.awaitFrames { toldOf("Generic error", root(), added) })
    app.awaitFrames(1000) { false }
    assertEquals(toasts, ShadowToast.shownToastCount())
  }

  /**
   * The views added to the main screen's content from now on, kept once removed: a toast's card is
   * added there, and while an animation runs each frame moves the clock on, so a card can come and
   * go within one run of the looper.
   */
  private fun addedToContent(app: SignedInApp): List<View> {
    val added = mutableListOf<View>()
    app.main.requireViewById<ViewGroup>(R.id.ic__main_view_content).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
      override fun onChildViewAdded(parent: View, child: View) { added += child }
      override fun onChildViewRemoved(parent: View, child: View) {}
    })
    return added
  }

  /** [text] shows under [root], or showed on a card added to the content. */
  private fun toldOf(text: String, root: View, added: List<View>) = text in SignedInApp.texts(root) || added.any { text in SignedInApp.texts(it) }

  @Test
  fun confirmedTrialWithTheUsersCardIsRefusedAsUnpaid() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }
    val root = { app.main.window.decorView }

    app.routeTo(ICAppRoute.ExpressUniversalTrialConfirmSubscription("express/universal_trial/confirm"))
    val shown = SignedInApp.awaitTexts(root) { "visa 4242" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Confirm your Express trial", "14 days free", "then $9.99/month", "Change", "Start free trial")))
    SignedInApp.click(root(), "Start free trial")

    assertTrue(SignedInApp.await { app.user.subscriptionRequests.isNotEmpty() })
    assertEquals(listOf(mapOf("plan" to "express", "trial_days" to 14, "credit_card_id" to "c1")), app.user.subscriptionRequests)
    assertTrue("Confirm your Express trial" in SignedInApp.awaitTexts(root, 2000) { false })
  }

  @Test
  fun aTrialConfirmationThatFailsToLoadShowsTheErrorWhoseRetryLoadsIt() {
    val app = SignedInApp { user -> user.cards += BackendStore.Card("c1", "visa", "4242") }.also { app = it }
    val page = { app.main.supportFragmentManager.findFragmentByTag("Express Universal Trials Confirm Subscription Contract")?.view }
    val retry = { page()?.findViewById<View>(R.id.ic__core_button_retry) }
    app.backend.failing += List(3) { "/v3/containers/express/universal_trial/confirm" } // the request and the app's own two retries of it

    app.routeTo(ICAppRoute.ExpressUniversalTrialConfirmSubscription("express/universal_trial/confirm"))
    assertTrue(SignedInApp.await { retry()?.isShown == true })
    app.backend.failing.clear()
    SignedInApp.press(retry()!!)
    val shown = SignedInApp.awaitTexts(page) { "Confirm your Express trial" in it }
    assertTrue(shown.toString(), "Confirm your Express trial" in shown)
  }
}
