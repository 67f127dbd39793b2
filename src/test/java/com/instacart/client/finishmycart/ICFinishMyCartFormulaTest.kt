package com.instacart.client.finishmycart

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
import com.instacart.client.authv4.noOp
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.modules.items.ICCondensedItemListSectionDecoratorImpl
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.toPlainText
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.modules.network.ICModuleDataResponseParser
import com.instacart.client.modules.network.ICModuleDataServiceImpl
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.design.molecules.Section
import com.instacart.formula.rxjava3.toObservable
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
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/**
 * The finish-my-cart modal before checkout, against the backend stand-in: its container gives the
 * modal's title, subtitle, suggestions header and button, and the button continues to checkout.
 */
@RunWith(RobolectricTestRunner::class)
class ICFinishMyCartFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun modalShowsTheCartsHeaderAndContinuesToCheckout() {
    val token = backend.store.signUp("fay@example.com", "secret-1", "Fay", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1002" to BigDecimal.ONE, "1005" to BigDecimal(2)))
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
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }))
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICLoggedInContainerParameterUseCase(bundles)
    )
    val moduleData = ICModuleDataServiceImpl(server, ICModuleDataResponseParser(mapper), noOp<ICAsyncDependencyService>())
    val formula = ICFinishMyCartFormula(
      containers, noOp(), ICGeneralRowFactoryImpl(), noOp(),
      ICFinishMyCartDeliveryPromoHeaderProvider(ICDeliveryPromoModuleDataService(moduleData)),
      ICFinishMyCartSectionHeaderProvider(), ICCondensedItemListSectionDecoratorImpl()
    )
    var continued = 0
    val models = formula.toObservable(ICFinishMyCartFormula.Input("checkout/finish_my_cart") { continued++ }).test()
    fun model() = models.values().lastOrNull()
    while (model()?.contentLce?.contentOrNull() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }

    assertEquals("Anything else?", model()!!.title)
    assertEquals("2 items in your cart", model()!!.subtitle!!.toPlainText().toString())
    assertEquals("Continue to checkout", model()!!.ctaText)
    // The suggestions' header is the grid's section row.
    val sections = model()!!.contentLce.contentOrNull()!!.rows.filterIsInstance<Section>()
    assertEquals(listOf("Popular at Green Grocer"), sections.map { it.title.toString() })
    model()!!.continueToCheckout()
    assertEquals(1, continued)
  }
}
