package com.instacart.client.reorder

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.actions.ICActionRouter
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
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.cart.ICCartBadgeConfigProducer
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICContainerRxFormulaImpl
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICItemDisplayPriceFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.reorder.delegate.ICReorderOneClickDelegate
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
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/** The reorder modal shows the user's last order with its total; "Add all to cart" adds the order to the cart and closes, "Done" closes. */
@RunWith(RobolectricTestRunner::class)
class ICReorderFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun lastOrderIsAddedToTheCartInOneClick() {
    val token = backend.store.signUp("ren@example.com", "secret-1", "Ren", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal("2")))
    val order = backend.store.checkout(user, null, null)
    val context = RuntimeEnvironment.getApplication()
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val mapper = ICObjectMapperFactory().objectMapper
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val server = ICApiServerImpl(ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token), schedulers, ICRequestInstrumentation())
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
    val containers = ICContainerRxFormulaImpl(
      ICContainerFormulaImpl.Factory(presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker)
    )
    val addedOrders = CopyOnWriteArrayList<Pair<String, String>>()
    val host = object : ICReorderHost {
      override fun addOrderToCart(orderId: String, cartId: String) { addedOrders += orderId to cartId }
      override fun currentCartUpdatedStream() = Observable.never<com.instacart.client.core.time.Milliseconds>()
      override fun getItemQuantity(item: ICV3Item) = null
    }
    val badges = object : ICCartBadgeConfigProducer {
      override fun events() = Observable.never<com.instacart.client.cart.CartBadgeConfiguration>()
    }
    val saveItem = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICSaveItemQuantityEffectHandler::class.java)) { _, _, _ -> null }
      as ICSaveItemQuantityEffectHandler
    val formula = ICReorderFormula(
      ICLoggedInContainerParameterUseCase(bundles), containers,
      ICReorderSectionProviders(context, analytics, host, ICItemDisplayPriceFactory(context), saveItem),
      host, analytics, badges
    )
    val closed = AtomicInteger() // the clicks may be taken by the render loop on a fetch's thread
    val models = formula.state(ICReorderFormula.Input(
      containerPath = "next_gen/reorder_modal", actionRouter = ICActionRouter.Builder().build(), onClose = { closed.incrementAndGet() }, navigateToCart = {}
    )).test()
    fun model() = models.values().lastOrNull()
    while (model()?.primaryButton == null) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }

    assertEquals("Done", model()!!.primaryButton!!.label)
    assertEquals(Type.Content("$6.98"), model()!!.primaryButtonPrice)
    val oneClick = model()!!.containerRenderModel!!.content.contentOrNull()!!.rows.filterIsInstance<ICReorderOneClickDelegate.RenderModel>().single()
    oneClick.onPrimaryActionClick()
    while (closed.get() < 1) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    assertEquals(listOf("order-${order.id}" to "reorder_modal"), addedOrders)
    assertEquals(1, closed.get())
    model()!!.primaryButton!!.onClick!!()
    while (closed.get() < 2) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    assertEquals(2, closed.get())
    executor.shutdown()
  }
}
