package com.mivonix.beamsdk

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.mivonix.beamsdk.api.Beam
import com.mivonix.beamsdk.api.BeamManager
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
import com.mivonix.beamsdk.widgets.BeamPersonalImpactWidget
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

    generateSequence(views(dialog).first { it is TextView && it.text.toString() == "River Cleanup" } as View) { it.parent as? View }
      .first { it.id == R.id.selection_dialog_rv_item_parent }.performClick()
    dialog.findViewById<View>(R.id.selection_dialog_confirm_btn).performClick()
    awaitMain { chosen }
    assertEquals("2", backend.store.personalImpact("partner-1")["favorite_nonprofit"])
  }

  @Test fun nonprofitDialogCreatesATransactionThatCanBeCancelledOnce() {
    var transaction: Int? = null
    beam.showNonprofitDialog(hostView(), BeamNonprofitDialogRequest(null, "ann@example.com", "Ann", "Lee", "store-1", 40.0),
      { transaction = it }, { throw it })
    awaitMain { ShadowDialog.getLatestDialog()?.let { "River Cleanup" in texts(it) } == true }
    val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.nonprofit_dialog_list_rv)
    list.getChildAt(0).findViewById<View>(R.id.nonprofit_item_main_ngo_image_container).performClick()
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
    widget.initView(activity.lifecycle, true, BeamPersonalImpactRequest("partner-2", "en"))
    widget.setListener(object : BeamPersonalImpactWidget.PersonalImpactListener {
      override fun onPersonalImpactCtaClick() {}
      override fun onPersonalImpactDataLoaded(isLoaded: Boolean) { loaded = isLoaded }
      override fun onPersonalImpactError(error: Throwable) = throw error
    })
    widget.fetchData()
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

  private fun awaitError(call: ((Throwable) -> Unit) -> Unit): Throwable {
    var error: Throwable? = null
    call { error = it }
    awaitMain { error != null }
    return error!!
  }

  private fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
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
