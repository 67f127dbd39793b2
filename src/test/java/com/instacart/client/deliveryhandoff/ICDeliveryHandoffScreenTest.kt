package com.instacart.client.deliveryhandoff

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.instacart.client.ICAppStartTest
import com.instacart.client.SignedInApp
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.di.getDependency
import com.instacart.client.core.dialog.ICSimpleBottomSheetDialogRenderModel
import com.instacart.client.deliveryhandoff.certifiedreview.ICCertifiedItemReviewFormula
import com.instacart.client.deliveryhandoff.delegate.ICCertifiedDeliveryItemDelegate
import com.instacart.client.deliveryhandoff.delegate.ICDeliveryHandoffStepHeaderRowDelegate
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffDeliveryInfoModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffIdVerificationModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffItemReviewModuleFormula
import com.instacart.client.deliveryhandoff.sectionprovider.ICDeliveryHandoffSignatureModuleFormula
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryBootstrapFormula
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryDeliveryInfoIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryIdVerificationIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryItemReviewIntegration
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliveryRepo
import com.instacart.client.deliveryhandoff.v4.ICCertifiedDeliverySignatureIntegration
import com.instacart.client.deliveryhandoff.v4.ICDeliveryHandoffV4Formula
import com.instacart.client.graphql.core.type.CertifiedDeliveryHandoffSteps
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.main.ICAppRoute
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.observers.TestObserver
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
 * The certified page's V4 form (its GraphQL answers stood in): shown once loaded, its load error retries; an order of six
 * items confirms them through the sheet and then the items' review; the submit sends the confirmation and closes the
 * page, as back does.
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

  @Test
  fun certifiedHandoffV4ShowsItsContentOnceLoadedAndItsErrorRetriesTheLoad() {
    val outputs = v4(HandoffGraph(items = 1, failures = 1)).toObservable(v4Input()).test()

    val failed = await(outputs) { it.contentLce.isError() }
    (failed.contentLce.errorOrNull() as ICRetryableException).retryLambda()
    val shown = await(outputs) { it.contentLce.isContent() }
    assertEquals("Certified delivery", shown.title)
    assertEquals("Review your items", header(shown).step.stepName)
  }

  @Test
  fun certifiedHandoffV4OfSixItemsConfirmsThemThroughTheReview() {
    val outputs = v4(HandoffGraph(items = 6)).toObservable(v4Input()).test()
    header(await(outputs) { it.contentLce.isContent() }).step.headerAction!!()

    // The sheet's button opens the review of the order's items, whose confirmation completes the step.
    val sheet = outputs.values().last().dialogRenderModel as ICDialogRenderModel.Shown<*>
    (sheet.state as ICSimpleBottomSheetDialogRenderModel).positiveButton!!.onClick()
    val review = outputs.values().last().certifiedItemReviewRenderModel
    assertEquals((1..6).map { "Wine $it" }, review?.rows?.filterIsInstance<ICCertifiedDeliveryItemDelegate.RenderModel>()?.map { it.name })
    review!!.onConfirm()
    val done = outputs.values().last()
    assertTrue(header(done).step.isComplete && done.buttonVisible && done.certifiedItemReviewRenderModel == null)
  }

  @Test
  fun certifiedHandoffV4SendsTheConfirmationAndCloses() {
    var closed = false
    val graph = HandoffGraph(items = 1)
    val outputs = v4(graph).toObservable(v4Input { closed = true }).test()
    header(await(outputs) { it.contentLce.isContent() }).step.headerAction!!()

    outputs.values().last().onSubmit()
    assertEquals(listOf(CreateCertifiedDeliveryConfirmationMutation("7", null)), graph.mutations)
    assertTrue(closed)
  }

  @Test
  fun backOnCertifiedHandoffV4ClosesThePage() {
    var closed = false
    val outputs = v4(HandoffGraph(items = 1)).toObservable(v4Input { closed = true }).test()

    outputs.values().last().onBackPressed()
    assertTrue(closed)
  }

  /** The certified handoff's V4 page, answered by [graph], with the app's resources and analytics. */
  private fun v4(graph: ICApolloApi): ICDeliveryHandoffV4Formula {
    val component = app.main.getDependency(ICMainComponent::class)
    val repo = ICCertifiedDeliveryRepo(graph)
    return ICDeliveryHandoffV4Formula(
      component.resourceLocator(), ICCertifiedDeliveryBootstrapFormula(repo), repo,
      ICCertifiedDeliveryDeliveryInfoIntegration(ICDeliveryHandoffDeliveryInfoModuleFormula()),
      ICCertifiedDeliveryItemReviewIntegration(ICDeliveryHandoffItemReviewModuleFormula()),
      ICCertifiedDeliveryIdVerificationIntegration(ICDeliveryHandoffIdVerificationModuleFormula()),
      ICCertifiedDeliverySignatureIntegration(ICDeliveryHandoffSignatureModuleFormula()),
      ICCertifiedItemReviewFormula(),
      ICDeliveryHandoffAnalyticsService(component.containerAnalyticsService(), component.v3AnalyticsTracker()),
    )
  }

  private fun v4Input(onClose: () -> Unit = {}) = 
    ICDeliveryHandoffV4Formula.Input(orderDeliveryId = "7", bundleTrackingParams = ICTrackingParams.EMPTY, onClose = onClose)

  private fun header(model: ICDeliveryHandoffRenderModel) = model.rows.filterIsInstance<ICDeliveryHandoffStepHeaderRowDelegate.RenderModel>().single()

  private fun await(outputs: TestObserver<ICDeliveryHandoffRenderModel>, done: (ICDeliveryHandoffRenderModel) -> Boolean): ICDeliveryHandoffRenderModel {
    repeat(50) {
      outputs.values().lastOrNull()?.takeIf(done)?.let { return it }
      shadowOf(Looper.getMainLooper()).idle()
    }
    throw AssertionError("never reached: ${outputs.values().lastOrNull()?.contentLce}")
  }

  /**
   * The GraphQL answers of the V4 page: an order of [items] wines whose only step is the items' confirmation; the first
   * [failures] layout queries fail. Confirmations sent are kept in [mutations].
   */
  private class HandoffGraph(private val items: Int, private var failures: Int = 0) : ICApolloApi {
    val mutations = mutableListOf<Any>()
    override val headers: Map<String, List<String>> = emptyMap()
    override fun logout() = Unit
    override fun setDelegate(delegate: ICApolloApi.Delegate) = Unit
    override fun setAuthorizationToken(token: String) = Unit
    override fun setAdvertiserId(trackingEnabled: Boolean, advertiserId: String) = Unit

    @Suppress("UNCHECKED_CAST")
    override fun <D : Operation.Data, T : Any, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Single<T> {
      mutations += mutation
      val confirmation = CreateCertifiedDeliveryConfirmationMutation.CreateCertifiedDeliveryConfirmation(orderDeliveryId = "7")
      return Single.just(CreateCertifiedDeliveryConfirmationMutation.Data(confirmation) as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <D : Operation.Data, T : Any, V : Operation.Variables> query(cacheKey: String, query: Query<D, T, V>): Single<T> = Single.fromCallable {
      when (query) {
        is CertifiedDeliveryHandoffLayoutQuery -> if (failures-- > 0) throw IllegalStateException("layout unavailable") else layout()
        is GetCertifiedDeliveryHandoffDataQuery -> order()
        else -> GetCertifiedDeliveryHandoffInfoQuery.Data(GetCertifiedDeliveryHandoffInfoQuery.CertifiedDeliveryHandoff("CertifiedDeliveryHandoff",
          listOf(CertifiedDeliveryHandoffSteps.CONFIRMITEMS), GetCertifiedDeliveryHandoffInfoQuery.ViewSection("ViewSection", null, null)))
      } as T
    }

    private fun layout() = CertifiedDeliveryHandoffLayoutQuery.Data(CertifiedDeliveryHandoffLayoutQuery.ViewLayout("ViewLayout",
      CertifiedDeliveryHandoffLayoutQuery.CertifiedDeliveryHandoff("CertifiedDeliveryHandoff",
        CertifiedDeliveryHandoffLayoutQuery.Header("Header", "Certified delivery", "Step"), null, null,
        CertifiedDeliveryHandoffLayoutQuery.ConfirmItems("ConfirmItems", "Review your items", "Items reviewed", "Check the items",
          "The items are right", "Certified items", "These items need your ID", "Hand them only to you", "Confirm items",
          "Something is wrong", "Report an issue", "Tell us what is wrong", "Report"),
        null, null, CertifiedDeliveryHandoffLayoutQuery.Submit("Submit", "Confirm certified delivery", "Could not confirm", null, null), null)))

    private fun order() = GetCertifiedDeliveryHandoffDataQuery.Data(
      GetCertifiedDeliveryHandoffDataQuery.CurrentUser("User", "Ada"),
      GetCertifiedDeliveryHandoffDataQuery.CurrentStoreConfiguration("StoreConfiguration", "Green Grocer"),
      GetCertifiedDeliveryHandoffDataQuery.OrderDelivery("OrderDelivery", GetCertifiedDeliveryHandoffDataQuery.DeliveryAddress("Address", "CA", "1 Main St"),
        (1..items).map {
          GetCertifiedDeliveryHandoffDataQuery.OrderItem("OrderItem", GetCertifiedDeliveryHandoffDataQuery.CurrentItem("Item", "Wine $it", true,
            GetCertifiedDeliveryHandoffDataQuery.ViewSection("ViewSection", null)), 1.0, true)
        }, "1"))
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
