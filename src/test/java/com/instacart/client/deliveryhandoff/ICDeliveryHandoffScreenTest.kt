package com.instacart.client.deliveryhandoff

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.main.ICAppRoute
import com.instacart.client.starmarket.R
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.BackendStore

/**
 * The delivery handoff: routed from the main screen for a placed order, the contactless page shows
 * how the order is handed over, and its button sends the contactless choice to the backend; the
 * certified page's ID step, once confirmed, goes to the backend sealed for its key. The steps an
 * order's items call for (a typed signature and the certified items' review for alcohol, the
 * relationship to the patient and the consultation for a prescription) go out with the submit,
 * which shows only once every step has a value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ICAppStartTest.StartApplication::class)
class ICDeliveryHandoffScreenTest {
  private lateinit var order: BackendStore.Order
  private val app = SignedInApp { user ->
    store.updateCart(user, store.cartOf(user).id, mapOf("1001" to BigDecimal("2")))
    order = store.checkout(user, null, null)
  }

  @After
  fun stop() = app.close()

  @Test
  fun contactlessHandoffShowsItsInfoAndSendsTheChoice() {
    app.routeTo(ICAppRoute.DeliveryHandoff(order.id, ICDeliveryHandoffType.Contactless()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Leave at my door" in it }
    assertTrue(shown.toString(), shown.contains("Contactless delivery"))
    assertTrue(shown.toString(), shown.any { it.startsWith("Your shopper leaves the order from Green Grocer at ") })

    assertTrue(SignedInApp.click(page()!!, "Confirm contactless delivery"))
    assertTrue(SignedInApp.await { order.handoff != null })
    assertEquals("contactless", order.handoff)

    // An unknown order shows the error with its retry.
    app.routeTo(ICAppRoute.DeliveryHandoff("424242", ICDeliveryHandoffType.Contactless()))
    assertTrue(SignedInApp.await { page()?.findViewById<View>(R.id.ic__core_button_retry)?.isShown == true })
  }

  @Test
  fun certifiedHandoffSealsTheConfirmationForTheBackend() {
    app.routeTo(ICAppRoute.DeliveryHandoff(order.id, ICDeliveryHandoffType.CertifiedDelivery()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    val shown = SignedInApp.awaitTexts(page) { "Show your ID" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Certified delivery", "Show your ID")) && "Confirm certified delivery" !in shown)
    assertTrue(shown.toString(), shown.any { it.startsWith("Your shopper hands the order from Green Grocer to you at ") })
    // The first step opens by itself; once confirmed it shows as done.
    assertTrue(SignedInApp.awaitTexts(page) { "I showed my ID" in it }.contains("Show the shopper a photo ID"))
    assertTrue(SignedInApp.click(page()!!, "I showed my ID"))
    assertTrue(SignedInApp.awaitTexts(page) { "ID shown" in it }.contains("Confirm certified delivery"))
    assertTrue(SignedInApp.click(page()!!, "Confirm certified delivery"))
    assertTrue(SignedInApp.await { order.handoff != null })
    assertEquals("certified", order.handoff)
    assertEquals(mapOf("id_presented" to true), order.handoffValues)
  }

  @Test
  fun certifiedHandoffOfAnAlcoholOrderSendsTheSignatureAndTheItemReview() {
    val wine = placeOrder("2003")
    app.routeTo(ICAppRoute.DeliveryHandoff(wine.id, ICDeliveryHandoffType.CertifiedDelivery()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    SignedInApp.awaitTexts(page) { "I showed my ID" in it }
    assertTrue(SignedInApp.click(page()!!, "I showed my ID"))
    // The signature step opens next; with it empty there is no submit.
    val signing = SignedInApp.awaitTexts(page) { "Type your full name as your signature" in it }
    assertTrue(signing.toString(), "Sign for your order" in signing && "Confirm certified delivery" !in signing)
    // Done with no name typed leaves the step open and unanswered.
    SignedInApp.edit(page()!!)!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
    val unsigned = SignedInApp.awaitTexts(page) { "Type your full name as your signature" in it }
    assertTrue(unsigned.toString(), "Signed" !in unsigned && "Confirm certified delivery" !in unsigned)
    SignedInApp.edit(page()!!)!!.apply { setText("Ada Lovelace") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    assertTrue(SignedInApp.awaitTexts(page) { "Check the items that need your ID" in it }.contains("Signed"))
    assertTrue("Confirm certified delivery" !in SignedInApp.texts(page()!!))

    // The review step's action opens the certified items' sheet, whose confirmation completes the step.
    SignedInApp.list(page()!!)!!.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    SignedInApp.awaitTexts(page) { "Review your certified items" in it }
    val header = SignedInApp.findText(page()!!, "Review your certified items")!!.parent as View
    SignedInApp.reveal(header)
    val action = header.findViewById<ImageView>(R.id.step_header_action_indicator)
    assertTrue(action.drawable != null)
    assertTrue(SignedInApp.press(action))
    val sheet = SignedInApp.awaitTexts(page) { "These items need your ID" in it }
    assertTrue(sheet.toString(), sheet.containsAll(listOf("Certified items", "Red Table Wine", "Confirm items")))
    assertTrue(SignedInApp.click(page()!!, "Confirm items"))
    assertTrue(SignedInApp.awaitTexts(page) { "Certified items reviewed" in it }.contains("Confirm certified delivery"))
    assertTrue(press(page, "Confirm certified delivery"))
    assertTrue(SignedInApp.await { wine.handoff != null })
    assertEquals(mapOf("id_presented" to true, "signature" to "Ada Lovelace", "items_reviewed" to true), wine.handoffValues)
  }

  @Test
  fun contactlessHandoffOfAPrescriptionOrderSendsTheRelationshipAndTheConsultation() {
    val prescription = placeOrder("2004")
    app.routeTo(ICAppRoute.DeliveryHandoff(prescription.id, ICDeliveryHandoffType.Contactless()))

    val page = { app.main.supportFragmentManager.findFragmentByTag("delivery handoff")?.view }
    // The relationship starts at its first option; the consultation step is open and, unanswered, holds back the submit.
    val shown = SignedInApp.awaitTexts(page) { "Yes, call me" in it }
    assertTrue(shown.toString(), shown.containsAll(listOf("Your relationship to the patient", "I am the patient", "No, thanks")))
    assertTrue(shown.toString(), "Confirm contactless delivery" !in shown)

    assertTrue(SignedInApp.click(page()!!, "I am the patient"))
    val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
    assertTrue(SignedInApp.awaitTexts(dialog) { "Caregiver" in it }.contains("Who is receiving this prescription?"))
    assertTrue(SignedInApp.click(dialog()!!, "Caregiver"))
    assertTrue(SignedInApp.click(dialog()!!, "Save"))
    SignedInApp.awaitTexts(page) { "Caregiver" in it }
    // Opened again and saved with no option tapped, the dialog keeps the stored choice.
    assertTrue(SignedInApp.click(page()!!, "Caregiver"))
    assertTrue(SignedInApp.await { ShadowDialog.getLatestDialog()?.isShowing == true })
    assertTrue(SignedInApp.click(dialog()!!, "Save"))

    assertTrue(press(page, "No, thanks"))
    assertTrue(SignedInApp.awaitTexts(page) { "Consultation chosen" in it }.contains("Confirm contactless delivery"))
    assertTrue(press(page, "Confirm contactless delivery"))
    assertTrue(SignedInApp.await { prescription.handoff != null })
    assertEquals(mapOf("patient_relationship" to "caregiver", "consultation" to "declined"), prescription.handoffValues)
  }

  /** Presses the view showing [text] on the page once it shows, scrolled whole onto the window first. */
  private fun press(page: () -> View?, text: String): Boolean {
    SignedInApp.awaitTexts(page) { text in it }
    SignedInApp.findText(page()!!, text)?.let { SignedInApp.reveal(it) }
    return SignedInApp.click(page()!!, text)
  }

  /** An order of the [itemId] item, placed through the stand-in's store. */
  private fun placeOrder(itemId: String): BackendStore.Order = app.backend.store.run {
    updateCart(app.user, cartOf(app.user).id, mapOf(itemId to BigDecimal("1")))
    checkout(app.user, null, null)
  }
}
