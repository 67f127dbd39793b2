package com.instacart.client.checkout.v3

import android.os.Looper
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.ICAppInfo
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.checkout.steps.management.ICCheckoutStepsManagementRelay
import com.instacart.client.checkout.v3.address.ICCheckoutAddressEditorUseCase
import com.instacart.client.checkout.v3.address.LocateAddressReducer
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateActionDelegate
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateFormula
import com.instacart.client.checkout.v3.address.update.ICFullScreenAddressUpdateRenderModel
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.reorderincentive.ICReorderIncentiveAnalytics
import com.instacart.client.reorderincentive.ICReorderIncentiveData
import com.instacart.client.reorderincentive.ICReorderIncentiveFormula
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/**
 * Checkout's side screens, through the app's own classes as the checkout flow joins them, against the backend stand-in:
 * the full-screen address editor and the reorder incentive.
 * (The EBT PIN pad has ICPinPadScreenTest, the heavy-items review and the delivery promotion modal ICCartCheckoutTest;
 * gifting education only shows the pages it is given.)
 */
@RunWith(RobolectricTestRunner::class)
class ICCheckoutSideScreensTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val mapper = ICObjectMapperFactory().objectMapper
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()
  private val context = RuntimeEnvironment.getApplication()
  private val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
  private val server = ICApiServerImpl(
    ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token),
    schedulers, ICRequestInstrumentation()
  )

  @After fun stop() = backend.close()

  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T

  private fun idleUntil(done: () -> Boolean) {
    while (!done()) {
      Thread.sleep(20)
      shadowOf(Looper.getMainLooper()).idle()
    }
  }

  @Test(timeout = 20000) fun fullScreenAddressUpdateSavesTheNewAddressAndCloses() {
    val appInfo = ICAppInfo(
      "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val relay = ICCheckoutV3Relay()
    val analytics = ICCheckoutAnalyticsService(noOp<ICAnalyticsInterface>(), noOp<ICContainerAnalyticsService>())
    val stepService = ICCheckoutStepService(analytics, ICCheckoutOrderAttributeUseCase(), ICCheckoutStepsManagementRelay())
    val addressEditor = ICCheckoutAddressEditorUseCase(
      context, server, relay, stepService, noOp(), ICCountryService(noOp(), appInfo), ICCountryTextHelper(context),
      analytics, noOp(), noOp()
    )
    // The checkout loop's part for addresses: user reducers and save results folded into the store.
    Observable.merge(
      relay.reducerRelay,
      addressEditor.createSaveReducers(
        relay.store.stateChanges().distinctUntilChanged().firstOrError(),
        relay.intentRelay.ofType(ICCheckoutIntent.SaveAddress::class.java),
        relay.addressSaveRequestRelay
      )
    ).subscribe { reducer -> relay.store.update(reducer(relay.store.state()!!)) }
    val step = ICCheckoutStep.Address(
      isEditing = false, zipFieldHint = "ZIP", zipFieldInputInfo = ICZipFieldInputInfo(), defaultZipCode = "94110",
      pendingAddress = null, phone = "", shouldDisplayPhoneInput = false, addresses = null, asyncState = ICAsyncModuleState(),
      autoCompleteLatLngBoundsBias = null, id = "address", icon = null, selectedValue = null, confirmedValue = null,
      module = ICCheckoutDeliveryAddressChooserModuleData(), editorState = ICAddressEditorState()
    )
    relay.store.update(ICCheckoutState(rows = listOf(step)))
    val actions = ICFullScreenAddressUpdateActionDelegate(relay, ICCheckoutFocusManager(), ICCheckoutStepActionDelegate(relay, stepService), analytics)
    var closed = false
    var screen: ICFullScreenAddressUpdateRenderModel? = null
    ICFullScreenAddressUpdateFormula(relay, actions).state(ICFullScreenAddressUpdateFormula.Input { closed = true })
      .subscribe { screen = it }

    actions.onAddNewAddressClick(step) // the checkout step's "add address"
    screen!!.onLineOneTextChange("12 Elm St")
    screen!!.onLineTwoTextChange("Apt 4")
    screen!!.onAddressEditorSave()
    // The save's reducer signals the close (on the io thread) before the store takes its new state.
    idleUntil { closed && (relay.store.state()!!.rows.single() as ICCheckoutStep.Address).selectedValue != null }

    val saved = user.addresses.last()
    assertEquals(listOf("12 Elm St", "Apt 4", "94110"), listOf(saved.streetAddress, saved.apartment, saved.postalCode))
    val row = relay.store.state()!!.rows.single() as ICCheckoutStep.Address
    assertEquals(saved.id, row.selectedValue!!.address.id)
    assertTrue(!row.isEditing)
  }

  /** While a picked suggestion is being located, the address editor keeps its suggestions and shows no error. */
  @Test fun locatingAPickedSuggestionLeavesTheEditorAsItIsWhileItLoads() {
    val options = listOf(AutocompletePrediction.builder("place").setFullText("12 Elm St").build())
    val step = ICCheckoutStep.Address(
      isEditing = true, zipFieldHint = "ZIP", zipFieldInputInfo = ICZipFieldInputInfo(), defaultZipCode = "94110",
      pendingAddress = null, phone = "", shouldDisplayPhoneInput = false, addresses = null, asyncState = ICAsyncModuleState(),
      autoCompleteLatLngBoundsBias = null, id = "address", icon = null, selectedValue = null, confirmedValue = null,
      module = ICCheckoutDeliveryAddressChooserModuleData(), editorState = ICAddressEditorState(addressOptions = options)
    )
    val state = LocateAddressReducer(Type.Loading.UnitType, "Address not found")(ICCheckoutState(rows = listOf(step)))
    val editor = (state.rows.single() as ICCheckoutStep.Address).editorState
    assertEquals("" to options, editor.error to editor.addressOptions)
  }

  @Test fun reorderIncentiveIsTrackedAndItsButtonLetsTheOrderGoOn() {
    val relay = ICCheckoutV3Relay()
    val dismissals = relay.intentRelay.ofType(ICCheckoutIntent.DismissReorderIncentive::class.java).test()
    val events = mutableListOf<ICV3AnalyticsEvent>()
    val tracker = object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) { events += event }
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }
    val data = ICReorderIncentiveData(
      "anim.json", null, "#fff", "#000", "$10 off", "Your next order", "Terms apply", "Got it",
      ICTrackingParams(mapOf("product_flow" to "reorder_incentive")), mapOf("view" to "incentive_view", "click" to "incentive_cta")
    )
    // As ICCheckoutFlow binds the screen: its button posts the dismissal that ICPlaceOrderUseCase waits for.
    val close = { relay.postIntent(ICCheckoutIntent.DismissReorderIncentive) }
    val models = ICReorderIncentiveFormula(ICReorderIncentiveAnalytics(tracker)).toObservable(ICReorderIncentiveFormula.Input(data, close, close)).test()

    models.values().last().onCtaTap()
    assertEquals(listOf("reorder_incentive" to "incentive_view", "reorder_incentive" to "incentive_cta"), events.map { it.productFlow to it.eventName })
    dismissals.assertValueCount(1)
  }
}
