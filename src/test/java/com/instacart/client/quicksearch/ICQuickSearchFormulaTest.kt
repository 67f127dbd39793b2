package com.instacart.client.quicksearch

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
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.autosuggest.ICAutosuggestRetailerConfig
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.browse.orders.ICOrderMemoryCache
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.browse.orders.ICOrderV2Formula
import com.instacart.client.browse.orders.ICOrderV2RepoImpl
import com.instacart.client.browse.orders.ICRefreshOrderUseCase
import com.instacart.client.api.action.ICAction
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containeritem.grid.ICContainerGridColumnConfig
import com.instacart.client.containeritem.grid.ICItemGridSectionRowFactoryImpl
import com.instacart.client.containeritem.listeners.ICItemAddToOrderActionFactory
import com.instacart.client.items.ICItemRowConfiguration
import com.instacart.client.items.ICItemRowFactory
import com.instacart.client.items.ICItemViewRow
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICMainThread
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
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
import stubs.server.BackendStandIn

/** Quick search for adding to a placed order: it loads the order's search page and opens search in the order's store. */
@RunWith(RobolectricTestRunner::class)
class ICQuickSearchFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  /** A part this screen doesn't reach here: streams that never emit, nothing else. */
  private inline fun <reified T> idle(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
      when {
        method.name == "equals" -> proxy === args[0]
        method.name == "hashCode" -> 0
        answer(method.name) != null -> answer(method.name)
        method.returnType == Observable::class.java -> Observable.never<Any>()
        else -> null
      }
    } as T

  @Test(timeout = 30000) fun theOrdersQuickSearchOpensSearchInItsStore() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1004" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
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
    val bundles = idle<ICUserBundleManager> { if (it == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else null }
    val analytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) {}
      override fun trackViewPortEvent(event: ICViewPortEvent) {}
    })
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICLoggedInContainerFormula(ICContainerFormulaImpl.Factory(
      presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
      ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
    ), ICLoggedInContainerParameterUseCase(bundles))
    val refresh = ICRefreshOrderUseCase(bundles, idle(), idle(), ICMainThreadExecutor(schedulers, object : ICMainThread { override fun isMainThread() = true }))
    val orders = ICOrderV2RepoImpl(
      server, rest, ICOrderService(idle(), idle(), rest, ICOrderMemoryCache(), refresh), ICOrderMemoryCache(),
      ICOrderV2Formula(server, refresh), refresh, idle(),
    )
    val context = ICItemContext.Order(orderId = order.id, isOrderChanges = false)
    val rows = ICGeneralRowFactoryImpl()
    val noRequests = object : ICSendRequestUseCase() {
      override fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String): Completable = Completable.never()
      override fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T> = Single.never()
    }
    // the order's page offers no default items, so no item row is made or changed here
    val columns = object : ICContainerGridColumnConfig {
      override val itemColumnCount = 2
      override val featuredItemColumnCount = 2
      override val stackedItemColumnCount = 1
    }
    val noItemRows = object : ICItemRowFactory {
      override fun factory(configuration: ICItemRowConfiguration, allowFeaturedBadge: Boolean, onToggle: ((Boolean) -> Unit)?): (ICV3Item) -> ICItemViewRow =
        { throw UnsupportedOperationException() }
    }
    val noOrderEdits = object : ICItemAddToOrderActionFactory {
      override fun create(itemContext: ICItemContext.Order, messageCallback: (String) -> Unit, successCallback: () -> Unit, actionCallback: (ICAction) -> Unit) =
        { _: ICItemQuantityChanged -> }
    }
    val formula = ICQuickSearchFormula(
      containers,
      ICQuickSearchRowFactory(RuntimeEnvironment.getApplication(), ICQuickSearchModuleFormula(columns, ICItemGridSectionRowFactoryImpl(), noItemRows, rows, noOrderEdits, context)),
      noRequests, idle<ICResourceLocator>(), idle(), ICQuickSearchAnalytics(analytics), idle(), orders, context,
    )
    val searches = CopyOnWriteArrayList<ICNavigateToAutosuggestEvent>()

    val models = formula.toObservable(ICQuickSearchFormula.Input("next_gen/add_to_order_in_progress/delivery-${order.id}", {}, {}, {}, { searches += it }, {})).test()
    fun model() = models.values().last()
    while (model().rowsEvent is Type.Loading<*> || model().searchPlaceHolder.isEmpty()) {
      model().rowsEvent.errorOrNull()?.let { throw AssertionError("no page", it) }
      Thread.sleep(20)
    }

    assertEquals("Add to order" to "Search Green Grocer", model().title to model().searchPlaceHolder)
    model().onOpenSearch()
    while (searches.isEmpty()) Thread.sleep(20) // may be taken by the render loop on a fetch's thread
    val search = searches.single()
    assertEquals(ICAutosuggestRetailerConfig("1", "green-grocer", "94105", ICAutosuggestRetailerConfig.ServiceType.DELIVERY, ""), search.retailerConfig)
    assertEquals(mapOf("context" to "order", "context_id" to order.id, "search_source" to "add_to_order", "source" to "quick_search"),
      search.browseContainerBaseQueryParams.params.toMap())
  }
}
