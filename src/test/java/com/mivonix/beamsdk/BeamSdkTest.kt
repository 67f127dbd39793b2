package com.mivonix.beamsdk

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.SignedInApp
import com.instacart.client.starmarket.R
import com.mivonix.beamsdk.api.Beam
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.api.BeamNonProfitRequest
import com.mivonix.beamsdk.api.BeamNonProfitWidgetRequest
import com.mivonix.beamsdk.api.BeamPostPurchaseRequest
import com.mivonix.beamsdk.api.BeamTutorialDialogListener
import com.mivonix.beamsdk.api.BeamTutorialRequest
import com.mivonix.beamsdk.api.BeamUserRequest
import com.mivonix.beamsdk.api.MivoNixDialogRequest
import com.mivonix.beamsdk.api.MivoNixReportDialogListener
import com.mivonix.beamsdk.api.MivoNixReportDialogRequest
import com.mivonix.beamsdk.api.MivoNixWidgetRequest
import com.mivonix.beamsdk.api.BeamNonprofitDialogBeforeCheckoutRequest
import com.mivonix.beamsdk.api.BeamNonprofitDialogRequest
import com.mivonix.beamsdk.api.BeamPersonalImpactRequest
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.api.BeamSelectionDialogRequest
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.SingletonHolder
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidStoreException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidTransactionException
import com.mivonix.beamsdk.internal.exceptions.BeamInvalidUserException
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.mivonix.beamsdk.widgets.BeamNonprofitChoicePreCheckoutWidget
import com.mivonix.beamsdk.widgets.BeamNonprofitWidget
import com.mivonix.beamsdk.widgets.BeamPersonalImpactWidget
import com.mivonix.beamsdk.widgets.BeamPostPurchaseWidget
import com.mivonix.beamsdk.widgets.MivoNixWidget
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.beam.BeamBackendStandIn
import stubs.beam.BeamStore

/** The SDK's jobs through its public API, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BeamSdkTest {
  private val backend = BeamBackendStandIn(setOf("partner-key")).start()
  private lateinit var activity: AppCompatActivity
  private lateinit var beam: Beam

  @Before fun setUp() {
    backend.store
      .addNonprofit(BeamStore.Nonprofit(1, "City Food Bank", "Hunger"))
      .addNonprofit(BeamStore.Nonprofit(2, "River Cleanup", "Environment"))
      .addChain(BeamStore.Chain(61, "Shop", nonprofits = listOf(1, 2), chooseCta = "Choose"))
      .addStore(BeamStore.Store("store-1", 61, listOf(1, 2), donationPercentage = 0.01))
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    activity = controller.get().apply { setTheme(R.style.DialogTheme) }
    controller.setup()
    activity.setContentView(FrameLayout(activity))
    BeamManager.Builder().init(activity, "partner-key").setBaseUrl(backend.baseUrl).build()
    beam = Beam.getInstance(activity)
  }

  @After fun tearDown() {
    backend.close()
    // The SDK keeps one instance per process; each test starts from a new one.
    SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(BeamSdk, null)
  }

  @Test fun selectionDialogShowsTheChainsNonprofitsAndSavesTheFavorite() {
    var loaded = false
    var chosen = false
    beam.showBeamSelectionDialog(hostView(), BeamSelectionDialogRequest("partner-1", "US", "94105", "en", object : BeamSelectionDialogListener {
      override fun onDataLoaded(isLoaded: Boolean) { loaded = isLoaded }
      override fun onSuccess() { chosen = true }
      override fun onError(error: Throwable) = throw error
      override fun onDescriptionClick() {}
    }))
    awaitMain { loaded }
    val dialog = ShadowDialog.getLatestDialog()
    assertTrue(texts(dialog).containsAll(listOf("City Food Bank", "River Cleanup")))

    SignedInApp.press(generateSequence(views(dialog).first { it is TextView && it.text.toString() == "River Cleanup" } as View) { it.parent as? View }
      .first { it.id == R.id.selection_dialog_rv_item_parent })
    SignedInApp.press(dialog.findViewById<View>(R.id.selection_dialog_confirm_btn))
    awaitMain { chosen }
    assertEquals("2", await<String> { ok, err -> beam.getFavoriteNonProfit("partner-1", ok, err) })

    // The post-purchase widget has nothing to fetch once a nonprofit was chosen.
    assertEquals(null, postPurchaseWidgetError())

    await<Unit> { ok, err -> beam.deleteUser(successAction = { ok(Unit) }, errorAction = err) }
    assertTrue(awaitError { beam.getFavoriteNonProfit("partner-1", {}, it) } is BeamInvalidUserException)
  }

  @Test fun usersAreRegisteredByEmailOnce() {
    val first = await<String> { ok, err -> beam.registerUser(BeamUserRequest(email = "bo@example.com"), ok, err) }
    assertEquals(first, await<String> { ok, err -> beam.registerUser(BeamUserRequest("Bo", email = "bo@example.com"), ok, err) })
    assertTrue(awaitError { beam.registerUser(BeamUserRequest(), {}, it) } is BeamInvalidUserException)
  }

  @Test fun postPurchaseWidgetReportsAnErrorUntilANonprofitIsChosen() {
    assertTrue(postPurchaseWidgetError() is IllegalArgumentException)
  }

  @Test fun tutorialDialogPagesThroughItsPages() {
    backend.store.addTutorial(1, listOf(BeamStore.Tutorial("Give", "Round up", "Next page"), BeamStore.Tutorial("Track", "See it grow", "Done")))
    var shown = false
    beam.showBeamTutorialDialog(hostView(), BeamTutorialRequest("en", object : BeamTutorialDialogListener {
      override fun onError(error: Throwable) = throw error
      override fun onSuccess() { shown = true }
    }))
    awaitMain { shown }
    val dialog = ShadowDialog.getLatestDialog()
    val button = dialog.findViewById<TextView>(R.id.tutorial_button)
    assertEquals("Next page", button.text.toString())
    SignedInApp.press(button)
    assertEquals("Done", button.text.toString())
    SignedInApp.press(button)
    assertFalse(dialog.isShowing)
  }

  @Test fun impactAndReportDialogsShowTheUsersImpact() {
    backend.store.registerPartnerUser("partner-4")
    backend.store.createTransaction("partner-4", "store-1", 300.0, 1, 0, null)
    beam.showImpactDialog(hostView(), MivoNixDialogRequest("partner-4"), {}, { throw it })
    awaitMain { ShadowDialog.getLatestDialog()?.let { "City Food Bank" in texts(it) } == true }
    assertTrue(texts(ShadowDialog.getLatestDialog()).containsAll(listOf("Your Impact", "Shop Community Impact")))

    var loaded = false
    beam.showMivoNixReportDialog(hostView(), MivoNixReportDialogRequest("partner-4", "94105", "en", object : MivoNixReportDialogListener {
      override fun onError(error: Throwable) = throw error
      override fun onDataLoaded(isLoaded: Boolean) { loaded = isLoaded }
      override fun onSelectNonprofitClick() {}
      override fun onReviewNationalImpactClick() {}
    }))
    awaitMain { loaded }
    // 1% of the 300.00 cart
    assertTrue("You have helped fund 3" in texts(ShadowDialog.getLatestDialog()))
  }

  @Test fun impactWidgetShowsTheFirstNonprofitTheUserFunded() {
    val user = backend.store.registerUser("cy@example.com", null, null)
    backend.store.createTransaction(user, "store-1", 50.0, 2, 1, null)
    val widget = MivoNixWidget(activity).apply { addView(MaterialCardView(activity).apply { id = R.id.impact_stateless_parent_layout }) }
    started { widget.getImpact(it, MivoNixWidgetRequest(email = "cy@example.com")) }
    awaitMain { widget.findViewById<View>(R.id.stateful_impact_parent_layout) != null }
    assertEquals("River Cleanup", widget.findViewById<TextView>(R.id.impact_stateful_nonprofit_tv).text.toString())
    assertEquals(View.GONE, widget.findViewById<View>(R.id.impact_stateless_parent_layout).visibility)
  }

  @Test fun checkoutWidgetsCreateATransactionForTheShownNonprofit() {
    // The nonprofit widget registers its user, shows the store's nonprofits and checks out.
    val user = backend.store.registerUser("di@example.com", null, null)
    backend.store.createTransaction(user, "store-1", 10.0, 2, 1, null)
    var loaded = false
    var transaction: Int? = null
    val widget = BeamNonprofitWidget(activity).host(
      R.id.nonprofit_widget_parent to ConstraintLayout(activity), R.id.nonprofit_widget_parent_layout to ConstraintLayout(activity),
      R.id.nonprofit_widget_parent_cardview to MaterialCardView(activity), R.id.nonprofit_widget_desc to BeamTextView(activity, attrs()),
      R.id.nonprofit_widget_overlay to View(activity),
      R.id.nonprofit_widget_match_donation to com.mivonix.beamsdk.internal.widgets.BeamMatchDonationWidget(activity, attrs()),
    )
    widget.setImpactListener(object : BeamNonprofitWidget.OnNonprofitListener {
      override fun onNonprofitDataLoaded(loaded0: Boolean) { loaded = loaded0 }
      override fun onNonprofitCheckoutSuccess(transactionId: Int) { transaction = transactionId }
      override fun onNonprofitError(error: Throwable) = throw error
      override fun onMatchDonationSelected(matchedDonationAmount: Double?) {}
    })
    started { widget.getNonProfit(it, BeamNonProfitWidgetRequest(email = "di@example.com", storeId = "store-1")) }
    awaitMain { loaded }
    assertEquals(View.GONE, widget.findViewById<View>(R.id.nonprofit_widget_overlay).visibility)
    widget.updateCart(80.0)
    widget.completeCheckout()
    awaitMain { transaction != null }
    assertTrue(backend.store.isActive(transaction!!))

    // The pre-checkout choice widget does the same for a partner's user.
    backend.store.registerPartnerUser("partner-5")
    backend.store.createTransaction("partner-5", "store-1", 10.0, 1, 0, null)
    var choiceTransaction: Int? = null
    val choice = BeamNonprofitChoicePreCheckoutWidget(activity).host(
      R.id.carbon_choice_widget_parent to ConstraintLayout(activity), R.id.carbon_choice_widget_parent_layout to ConstraintLayout(activity),
      R.id.carbon_choice_widget_desc to BeamTextView(activity, attrs()), R.id.carbon_choice_widget_iv to androidx.appcompat.widget.AppCompatImageView(activity),
      R.id.carbon_choice_widget_overlay to View(activity),
    )
    choice.setListener(object : BeamNonprofitChoicePreCheckoutWidget.OnNonprofitListener {
      override fun onCheckoutSuccess(position: Int) { choiceTransaction = position }
      override fun onError(error: Throwable) = throw error
    })
    started { choice.getNonprofitWidget(it, BeamNonProfitRequest("partner-5", "store-1")) }
    awaitMain { choice.findViewById<View>(R.id.carbon_choice_widget_overlay).visibility == View.GONE }
    // The store gives 1% of each cart.
    assertEquals("1%", choice.findViewById<TextView>(R.id.carbon_choice_widget_desc).text.toString())
    choice.updateCart(20.0)
    choice.completeCheckout()
    awaitMain { choiceTransaction != null }
    assertTrue(backend.store.isActive(choiceTransaction!!))
  }

  @Test fun nonprofitDialogCreatesATransactionThatCanBeCancelledOnce() {
    val request = BeamNonprofitDialogRequest(null, "ann@example.com", "Ann", "Lee", "store-1", 40.0)
    // With no user id stored yet, the dialog is refused; a stored id opens it.
    assertTrue(awaitError { beam.showNonprofitDialog(hostView(), request, {}, it) } is BeamInvalidUserException)
    val user = backend.store.registerUser("ann@example.com", null, null)
    activity.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE).edit().putString("user_id", user).commit()
    var transaction: Int? = null
    beam.showNonprofitDialog(hostView(), request, { transaction = it }, { throw it })
    awaitMain { ShadowDialog.getLatestDialog()?.let { "River Cleanup" in texts(it) } == true }
    val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.nonprofit_dialog_list_rv)
    SignedInApp.press(list.getChildAt(0).findViewById<View>(R.id.nonprofit_item_main_ngo_image_container))
    awaitMain { transaction != null }
    assertTrue(backend.store.isActive(transaction!!))

    var cancelled = false
    beam.cancelTransaction(transaction!!, { cancelled = true }, { throw it })
    awaitMain { cancelled }
    assertFalse(backend.store.isActive(transaction!!))

    assertTrue(awaitError { beam.cancelTransaction(transaction!!, {}, it) } is BeamInvalidTransactionException)
  }

  @Test fun personalImpactWidgetRendersTheUsersImpact() {
    backend.store.registerPartnerUser("partner-2")
    backend.store.createTransaction("partner-2", "store-1", 200.0, 1, 0, null)
    var loaded = false
    val widget = BeamPersonalImpactWidget(activity, Robolectric.buildAttributeSet().build())
    widget.setListener(object : BeamPersonalImpactWidget.PersonalImpactListener {
      override fun onPersonalImpactCtaClick() {}
      override fun onPersonalImpactDataLoaded(isLoaded: Boolean) { loaded = isLoaded }
      override fun onPersonalImpactError(error: Throwable) = throw error
    })
    // The widget fetches its data when its host starts.
    started { widget.initView(it, true, BeamPersonalImpactRequest("partner-2", "en")) }
    awaitMain { loaded }
    assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.personal_impact_view).visibility)
    assertEquals("You have helped fund 2.00", widget.findViewById<TextView>(R.id.personal_impact_header_text).text.toString())
    assertEquals("2%", widget.findViewById<TextView>(R.id.personal_impact_percentage_text).text.toString())
  }

  @Test fun unknownStoresAndUsersAreReportedAsSuch() {
    backend.store.registerPartnerUser("partner-3")
    assertTrue(awaitError {
      beam.showNonprofitDialogBeforeCheckout(hostView(), BeamNonprofitDialogBeforeCheckoutRequest("partner-3", "no-such-store"), {}, it)
    } is BeamInvalidStoreException)
    assertTrue(awaitError { beam.getFavoriteNonProfit("no-such-user", {}, it) } is BeamInvalidUserException)
    // Without a registered user the SDK refuses to delete one before calling the backend.
    assertTrue(awaitError { beam.deleteUser(false, {}, it) } is BeamInvalidUserException)
  }

  private fun hostView(): View = activity.findViewById(android.R.id.content)

  /** Starts a post-purchase widget in the activity and returns the error it reported, if any. */
  private fun postPurchaseWidgetError(): Throwable? {
    var error: Throwable? = null
    BeamPostPurchaseWidget(activity).apply {
      setListener(object : BeamPostPurchaseWidget.OnPostPurchaseListener {
        override fun onDataLoaded(data: Boolean) {}
        override fun onError(e: Throwable) { error = e }
      })
      initView(activity.lifecycle, BeamPostPurchaseRequest(null, "en"))
    }
    return error
  }

  private fun attrs() = Robolectric.buildAttributeSet().build()

  /** The children that a host layout gives a widget, under the ids the widget looks up. */
  private fun <W : ViewGroup> W.host(vararg children: Pair<Int, View>) = apply { children.forEach { (id, v) -> addView(v.apply { this.id = id }) } }

  /** Hands the widget a lifecycle, then starts it, as a host activity's onCreate and onStart do. */
  private fun started(register: (Lifecycle) -> Unit) {
    val owner = object : LifecycleOwner {
      val registry = LifecycleRegistry(this)
      override fun getLifecycle(): Lifecycle = registry
    }
    register(owner.lifecycle)
    owner.registry.currentState = Lifecycle.State.STARTED
  }

  private fun <T> await(call: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T {
    var result: Result<T>? = null
    call({ result = Result.success(it) }, { result = Result.failure(it) })
    awaitMain { result != null }
    return result!!.getOrThrow()
  }

  private fun awaitError(call: ((Throwable) -> Unit) -> Unit): Throwable {
    var error: Throwable? = null
    call { error = it }
    awaitMain { error != null }
    return error!!
  }

  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
      check(System.currentTimeMillis() < deadline) { "timed out" }
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(10)
    }
  }

  private fun views(dialog: Dialog): List<View> =
    generateSequence(listOf(dialog.window!!.decorView)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
      .flatten().toList()

  private fun texts(dialog: Dialog): List<String> = views(dialog).filterIsInstance<TextView>().map { it.text.toString() }
}
