package com.instacart.client.product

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
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.client.storechooser.ICRetailerCarouselRenderModel
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.google.android.gms.internal.firebase_ml.zzvj
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Product page: a product's container shows its name and the stores selling it; picking a store leads to the item there. */
@RunWith(RobolectricTestRunner::class)
class ICProductPageFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun theProductPageListsTheStoresSellingIt() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val mapper = ICObjectMapperFactory().objectMapper
    val http = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(http), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, http), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val server = ICApiServerImpl(rest, schedulers, ICRequestInstrumentation())
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else null
    } as ICUserBundleManager
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) {}
      override fun trackViewPortEvent(event: ICViewPortEvent) {}
    })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICContainerRxFormulaImpl(ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
    ))
    val rows = ICGeneralRowFactoryImpl()
    val context = RuntimeEnvironment.getApplication()
    val formula = ICProductPageFormula(
      ICProductPageRowFactory(
        Provider { ICProductDetailsSectionProvider(context, analytics, rows) },
        ICProductPageProductAttributeSectionProvider(rows, object : ICProductAttributeFactory {
          override fun create(generalRowFactory: com.instacart.client.modules.views.ICGeneralRowFactory, id: String, data: com.instacart.client.api.item.details.ICProductAttributeData) = emptyList<Any>()
        }),
      ),
      ICLoggedInContainerParameterUseCase(bundles), containers, ICProductPageFormula.GridStrategy(rows),
    )
    val picked = CopyOnWriteArrayList<ICProductPageRetailerClickIntent>()

    // the render loop may emit on a fetch's thread while the test reads: a thread-safe list
    val models = CopyOnWriteArrayList<ICProductScreenRenderModel>()
    formula.state(ICProductPageFormula.Input("products/505") { picked += it }).subscribe { models += it }
    while (models.none { it.containerGridRenderModel.content !is Type.Loading<*> }) Thread.sleep(20)
    val model = models.last()
    val content = model.containerGridRenderModel.content.contentOrNull() ?: throw AssertionError("no page: ${model.containerGridRenderModel.content.errorOrNull()}")

    assertEquals("Large Brown Eggs", model.toolbarTitle)
    val stores = content.rows.filterIsInstance<ICRetailerCarouselRenderModel>().single().rows
    assertEquals(listOf("Green Grocer"), stores.map { it.data.name })
    stores.single().onClick()
    while (picked.isEmpty()) Thread.sleep(20) // the click may be taken by the render loop on a fetch's thread
    assertEquals(listOf("1" to "store/green-grocer/items/items_1-505"), picked.map { it.retailer.id to it.containerPath })
  }
}
