package com.instacart.client.charity

import android.os.Looper
import android.view.View
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.internal.BeamSdk
import com.mivonix.beamsdk.internal.SingletonHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.beam.BeamBackendStandIn
import stubs.beam.BeamStore

/**
 * Charity selection and impact: the app's route, from the signed-in main screen, loads the user's donation config
 * from the backend stand-in and opens the donation service's list of nonprofits; the one chosen is saved there as
 * the user's favorite, and the impact route then opens the service's report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICCharitySelectionScreenTest {
  private val donations = BeamBackendStandIn(setOf("pk_test")).start()
  private lateinit var app: SignedInApp

  @After fun stop() {
    app.close()
    donations.close()
    System.clearProperty(BeamManager.BASE_URL_PROPERTY)
    // The SDK keeps one instance per process; each test starts from a new one.
    SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(BeamSdk, null)
  }

  @Test fun theChosenNonprofitIsSavedAndTheImpactReportOpens() {
    donations.store.addNonprofit(BeamStore.Nonprofit(1, "City Food Bank", "Hunger")).addNonprofit(BeamStore.Nonprofit(2, "River Cleanup", "Environment"))
      .addChain(BeamStore.Chain(61, "Shopfront", nonprofits = listOf(1, 2), chooseCta = "Choose"))
    System.setProperty(BeamManager.BASE_URL_PROPERTY, donations.baseUrl)
    app = SignedInApp { store.beamFrontendKey = "pk_test" }

    app.routeTo(ICAppRoute.CharitySelection)
    val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
    val shown = SignedInApp.awaitTexts(dialog) { "River Cleanup" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("City Food Bank", "River Cleanup")))

    SignedInApp.press(generateSequence(SignedInApp.findText(dialog()!!, "River Cleanup")) { it.parent as? View }
      .first { it.id == R.id.selection_dialog_rv_item_parent })
    SignedInApp.press(dialog()!!.findViewById<View>(R.id.selection_dialog_confirm_btn)!!)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(SignedInApp.await { donations.store.communityImpact("beam-${app.user.id}")["favorite_nonprofit"] == 2 })

    // The impact route opens the service's report of what the user's orders funded.
    val selection = ShadowDialog.getLatestDialog()
    app.routeTo(ICAppRoute.CharityImpact)
    assertTrue(SignedInApp.await { ShadowDialog.getLatestDialog() !== selection })
    val impact = SignedInApp.awaitTexts(dialog) { "You have helped fund 0" in it }
    assertTrue(impact.toString(), "You have helped fund 0" in impact)
  }
}
