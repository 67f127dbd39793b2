package com.instacart.client.retailerinfo

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.modules.retailer.ICRetailerDeliveryHours
import com.instacart.client.api.retailer.ICRetailer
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
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.loggedin.ICRetailerChangedEvent
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/**
 * Retailer info: once the page of a store has loaded (the screen test checks what it shows), a change of
 * the user's store closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ICRetailerInfoFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() {
    RxAndroidPlugins.reset()
    backend.close()
  }

  @Test(timeout = 20000) fun aChangeOfTheUsersStoreClosesThePage() {
    RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val mapper = ICObjectMapperFactory().objectMapper
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val server: ICApiServer = ICApiServerImpl(ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token), schedulers, ICRequestInstrumentation())
    val v3Tracker = object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(v3Tracker))
    val viewTracker = ICModuleViewEventTracker(presenter, schedulers)
    val containerFormula = ICContainerRxFormulaImpl(ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), viewTracker), viewTracker
    ))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      "94105", ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val storeChanges = PublishSubject.create<ICRetailerChangedEvent>()
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      when (method.name) {
        "getBundleConfigurationEventStream" -> Observable.just(Type.Content(config))
        "warehouseChangedEvents" -> storeChanges
        else -> Observable.never<Any>()
      }
    } as ICUserBundleManager
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, _, _ -> null } as ICAnalyticsInterface
    val formula = ICRetailerInfoFormula(
      RuntimeEnvironment.getApplication(), ICRetailerInfoAnalyticsService(analytics, v3Tracker),
      ICLoggedInContainerParameterUseCase(bundles), containerFormula, bundles, v3Tracker
    )

    val exits = AtomicInteger()
    formula.state(ICRetailerInfoFormula.Input("store/green-grocer/retailer_information", ICQueryParams.EMPTY, ICRetailerInfoTab.DEFAULT, {}, { exits.incrementAndGet() }))
      .replay().autoConnect().map { it.rows }.filter { rows -> rows.any { it is ICRetailerDeliveryHours } }.timeout(15, TimeUnit.SECONDS).blockingFirst()

    // Once the user's store changes, the page of the old store closes.
    // (The render loop's merged streams may be draining on a fetch's thread, which then takes the event.)
    storeChanges.onNext(ICRetailerChangedEvent(ICRetailer(id = "2")))
    val deadline = System.currentTimeMillis() + 5_000
    while (exits.get() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(10)
    assertEquals(1, exits.get())
  }
}
