package com.instacart.client.winddown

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
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.core.views.button.ICFlatButtonModel
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * The wind-down notice: the backend's notice container lists the other stores at the user's postal code to
 * open, and its switch button opens the next store and dismisses the notice at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ICWindDownFeatureFactoryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() {
    RxAndroidPlugins.reset()
    backend.close()
  }

  @Test(timeout = 60000) fun theNoticeListsOtherStoresAndSwitchingDismissesIt() {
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
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }))
    val viewTracker = ICModuleViewEventTracker(presenter, schedulers)
    val containerFormula = ICContainerRxFormulaImpl(ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), viewTracker), viewTracker
    ))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      "94105", ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else Observable.never<Any>()
    } as ICUserBundleManager
    val selected = CopyOnWriteArrayList<ICWindDownIntent>()
    val dependencies = object : ICWindDownFeatureFactory.Dependencies {
      override fun loggedInContainerParameterUseCase() = ICLoggedInContainerParameterUseCase(bundles)
      override fun containerFormula() = containerFormula
      override fun apiServer() = server
      override fun generalRowFactory() = ICGeneralRowFactoryImpl()
      override fun windDownInputFactory() = object : ICWindDownInputFactory {
        override fun create(contract: ICWindDownContract) =
          ICWindDownFormula.Input(contract.containerPath, { selected += it }, { selected += it })
      }
    }

    val feature = ICWindDownFeatureFactory().initialize(dependencies, ICWindDownContract("retailer_wind_down"))
    val rows = (feature.state as Observable<ICWindDownScreenRenderModel>)
      .map { it.containerGridRenderModel.content.contentOrNull()?.rows.orEmpty() }
      .filter { rows -> rows.any { it is ICFlatButtonModel } }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    val stores = rows.filterIsInstance<ICRetailerCarouselRenderModel>().single().rows
    assertEquals(listOf("Corner Market"), stores.map { it.data.name })
    stores[0].onClick()

    val switch = rows.filterIsInstance<ICFlatButtonModel>().single()
    assertEquals("Shop Corner Market", switch.text)
    switch.onClick()
    while (selected.size < 2) Thread.sleep(20) // the clicks may be taken by the render loop on a fetch's thread
    assertEquals(listOf(ICWindDownIntent.RetailerClickIntent("2", "store/corner-market/storefront")), selected.distinct())
    assertEquals(2, selected.size)
    val user = backend.store.userByToken(token)!!
    val start = System.currentTimeMillis()
    while (!user.windDownDismissed && System.currentTimeMillis() - start < 30000) Thread.sleep(20)
    assertTrue(user.windDownDismissed)
  }
}
