package com.instacart.client.checkout.v3.tip2

import androidx.collection.ArrayMap
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.ICModule
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutOrderService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.tip.ICTipChoiceHelper
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepAdapterDelegate
import com.instacart.client.checkout.v3.tip.adapter.ICTipSelectStepCustomAdapterDelegate
import com.instacart.client.configuration.pbi.ICAppPbiConfig
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.modules.network.ICModuleDataResponseParser
import com.instacart.client.modules.network.ICModuleDataServiceImpl
import com.instacart.client.starmarket.R
import com.instacart.client.referrer.ICButtonReferrerDelegate
import com.instacart.client.referrer.ICReferrerService
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/**
 * The checkout tip sheet against the backend stand-in: the tips offered for the cart load with the
 * preselected one checked; a custom tip without an amount is refused with a toast, and a picked
 * tip is written into the checkout's order attributes as initial_tip before the sheet closes, and
 * the order placed with them carries it.
 */
@RunWith(RobolectricTestRunner::class)
class ICTipFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()
  private val mapper = ICObjectMapperFactory().objectMapper
  private val configuration = ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http })
  private val server = ICApiServerImpl(
    ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      configuration, ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token),
    ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()
  )

  @After fun stop() = backend.close()

  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  @Test(timeout = 20000) fun pickedTipForTheCartIsSavedIntoTheCheckout() {
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1002" to BigDecimal(2)))
    val app = RuntimeEnvironment.getApplication()
    val resources = ICAppResourceLocator(app)
    val relay = ICCheckoutV3Relay()
    val reducers = relay.reducerRelay.test()
    val formula = ICTipFormula(
      resources,
      ICModuleDataServiceImpl(server, ICModuleDataResponseParser(mapper), object : ICAsyncDependencyService {
        override fun moduleRefreshEvents(module: ICModule) = Observable.never<Unit>()
      }),
      ICTipChoiceHelper(resources),
      ICCheckoutAnalyticsService(noOp<ICAnalyticsInterface>(), noOp<ICContainerAnalyticsService>()),
      relay
    )
    val events = mutableListOf<String>()
    val models = formula.toObservable(ICTipFormula.Input(
      path = "$baseUrl/v3/checkout/tip", onClose = { events += "close" }, onToast = { events += "toast $it" }
    )).test()
    fun rows() = models.values().last().contentEvent.contentOrNull()
    while (rows() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }

    val tips = rows()!!.filterIsInstance<ICTipSelectStepAdapterDelegate.RenderModel>()
    assertEquals(listOf("10%" to false, "15%" to true, "20%" to false), tips.map { it.text to it.isSelected })
    assertEquals("Save tip", models.values().last().primaryButton)

    rows()!!.filterIsInstance<ICTipSelectStepCustomAdapterDelegate.RenderModel>().single().onTap()
    models.values().last().onAction()
    rows()!!.filterIsInstance<ICTipSelectStepAdapterDelegate.RenderModel>().single { it.text == "20%" }
      .onTap(ICTipHeartAnimationLocation(10, 20))
    assertEquals(ICTipHeartAnimationLocation(10, 20), models.values().last().animationLocation)
    models.values().last().onAction()

    assertEquals(listOf("toast ${app.getString(R.string.ic__checkout_v3_invalid_tip)}", "close"), events)
    val saved = reducers.values().single().invoke(ICCheckoutState(orderAttributes = mapOf("address_id" to "a1")))
    assertEquals(mapOf("address_id" to "a1", "initial_tip" to "2.00"), saved.orderAttributes.toMap())

    ICAppPbiConfigProvider.config = ICAppPbiConfig(isPbi = true) // as ICApplication sets it at start
    val appInfo = ICAppInfo(
      "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    ICCheckoutOrderService(
      app, server, configuration, ICReferrerService(app, ICButtonReferrerDelegate()), appInfo, ICDeviceInfo("Pixel", "15", false, "uuid-1"),
      ICCheckoutAnalyticsService(noOp<ICAnalyticsInterface>(), noOp<ICContainerAnalyticsService>()), mapper, relay
    ).createOrder(ArrayMap<String, Any>().apply { put("initial_tip", saved.orderAttributes["initial_tip"]) }, ICCreateOrderData(actionPath = "$baseUrl/v3/checkout/orders"))
      .timeout(10, TimeUnit.SECONDS).blockingFirst()
    assertEquals(BigDecimal("2.00"), backend.store.ordersOf(user).single().tip)
  }
}
