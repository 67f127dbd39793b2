package com.instacart.client.ordersuccess

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerRxFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.modules.network.ICModuleDataResponseParser
import com.instacart.client.modules.network.ICModuleDataServiceImpl
import com.instacart.client.pickup.ICPickupShareUseCase
import com.instacart.client.replacements.choice.ICReplacementSelectionSavedRelay
import com.instacart.client.replacements.choice.ICSaveReplacementV3Repository
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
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
 * The order success page after checkout, built by its own Dagger component against the backend
 * stand-in: the placed order's page shows its stepper, and its last step's button ends the flow and
 * goes on to the order.
 */
@RunWith(RobolectricTestRunner::class)
class ICOrderSuccessFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun placedOrderPageEndsOnTheOrder() {
    val token = backend.store.signUp("gus@example.com", "secret-1", "Gus", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1005" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    val app = RuntimeEnvironment.getApplication()
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val mapper = ICObjectMapperFactory().objectMapper
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val server = ICApiServerImpl(
      ICInstacartServerFactory(
        ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
        ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
      ).create(accessToken = token),
      schedulers, ICRequestInstrumentation()
    )
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else null
    } as ICUserBundleManager
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICContainerRxFormulaImpl(ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
    ))
    // The app's side of the graph: real pieces for what this page uses, do-nothing ones for the rest.
    val given = mapOf<String, Any>(
      "context" to app, "apiServer" to server, "appSchedulers" to schedulers, "containerFormula" to containers,
      "loggedInParameterUseCase" to ICLoggedInContainerParameterUseCase(bundles), "containerAnalyticsService" to analytics,
      "userBundleManager" to bundles, "resourceLocator" to ICAppResourceLocator(app),
      "sendRequestUseCase" to ICSendRequestUseCaseImpl(server, mapper), "pickupShareUseCase" to ICPickupShareUseCase(app),
      "replacementSelectionRelay" to ICReplacementSelectionSavedRelay(),
      "saveReplacementV3Repository" to ICSaveReplacementV3Repository(server, Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(com.instacart.client.replacements.choice.ICReplacementUpdateEffectHandler::class.java)) { _, _, _ -> null }
        as com.instacart.client.replacements.choice.ICReplacementUpdateEffectHandler)
    )
    val dependencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICOrderSuccessFeatureFactory.Dependencies::class.java)) { _, method, _ ->
      given[method.name] ?: when (method.name) {
        "moduleDataService" -> ICModuleDataServiceImpl(server, ICModuleDataResponseParser(mapper), noOp(ICAsyncDependencyService::class.java) as ICAsyncDependencyService)
        else -> noOp(method.returnType)
      }
    } as ICOrderSuccessFeatureFactory.Dependencies

    val formula = DaggerICOrderSuccessFeatureFactory_Component(dependencies, null).orderSuccessFormula()
    val effects = CopyOnWriteArrayList<ICOrderSuccessEffect>()
    val models = formula.state(ICOrderSuccessFormula.Input("order_placed/${order.id}", Observable.never()) { effects += it }).test()
    fun model() = models.values().lastOrNull()
    while (model()?.stepperState == null) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }

    assertEquals("Order placed", model()!!.title)
    val stepper = model()!!.stepperState as ICOrderSuccessStepperRenderModel.Default
    assertEquals("View order" to 1, stepper.rightText to stepper.stepCount)
    stepper.onRightClick!!.invoke()
    while (effects.size < 2) { ShadowLooper.idleMainLooper(); Thread.sleep(5) } // may be taken by the render loop on a fetch's thread
    assertEquals(listOf(ICOrderSuccessEffect.Finish, ICOrderSuccessEffect.NavigateToOrder(order.id, null, null, false)), effects)
  }

  private fun noOp(type: Class<*>): Any? =
    if (type.isInterface) Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } else null
}
