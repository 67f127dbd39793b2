package com.instacart.client.receipt.cancelation

import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.account.ICAccountService
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.browse.orders.ICOrderMemoryCache
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.browse.orders.ICOrderV2Formula
import com.instacart.client.browse.orders.ICOrderV2RepoImpl
import com.instacart.client.browse.orders.ICRefreshOrderUseCase
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICAndroidMainThread
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.firebase.orderchanges.ICOrderChangesFirebaseUseCase
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.loggedin.ICEditableOrderCountUseCase
import com.instacart.client.receipt.orderchanges.chat.ICChatFirebaseUseCase
import com.instacart.client.starmarket.R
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
import stubs.server.BackendStandIn

/** Cancelling an order: the survey's "Cancel order" button cancels it at the backend, confirms with a toast and closes. */
@RunWith(RobolectricTestRunner::class)
class ICCancelationSurveyFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun cancelOrderButtonCancelsTheOrderAndCloses() {
    val token = backend.store.signUp("ren@example.com", "secret-1", "Ren", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1005" to BigDecimal.ONE))
    val order = backend.store.checkout(user, null, null)
    val context = RuntimeEnvironment.getApplication()
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val mapper = ICObjectMapperFactory().objectMapper
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val server = ICApiServerImpl(rest, schedulers, ICRequestInstrumentation())
    val refresh = ICRefreshOrderUseCase(proxy<ICUserBundleManager>(), proxy<ICChatFirebaseUseCase>(), proxy<ICOrderChangesFirebaseUseCase>(),
      ICMainThreadExecutor(schedulers, ICAndroidMainThread()))
    val cache = ICOrderMemoryCache()
    val orders = ICOrderV2RepoImpl(server, rest, ICOrderService(proxy<ICAccountService>(), proxy<ICOrderService.Analytics>(), rest, cache, refresh),
      cache, ICOrderV2Formula(server, refresh), refresh, proxy<ICEditableOrderCountUseCase>())
    val analytics = ICContainerAnalyticsServiceImpl(proxy<ICV3AnalyticsTracker>())
    val presenter = ICContainerAnalyticsPresenter(analytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker),
      ICLoggedInContainerParameterUseCase(bundles())
    )
    val formula = ICCancelationSurveyFormula(containers, ICCancelationSurveyRowFormula(analytics), orders,
      ICSendRequestUseCaseImpl(server, mapper), ICAppResourceLocator(context), analytics)
    val toasts = CopyOnWriteArrayList<String>()
    val closed = AtomicInteger() // written on the request's thread

    val models = formula.toObservable(ICCancelationSurveyFormula.Input("order-${order.id}", { toasts += it.toString() }, { closed.incrementAndGet() })).test()
    while (models.values().lastOrNull()?.footer == null) Thread.sleep(20)
    val footer = models.values().last().footer!!
    assertEquals(listOf("Keep order", "Cancel order"), footer.buttons.map { it.action!!.label })
    models.values().last().onAction(footer.buttons.last().action!!.action)
    while (closed.get() == 0) Thread.sleep(20)

    assertEquals("canceled", backend.store.order(user, order.id)!!.status)
    assertEquals(listOf(context.getString(R.string.ic_order_cancelation_confirmation)), toasts)
    assertEquals("canceled", orders.orderStream(order.id).blockingFirst().userCurrentStatus)
  }

  private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      answer(method.name) ?: if (method.returnType == Observable::class.java) Observable.never<Any>() else null
    } as T

  /** The signed-in user's configuration: only its bundle's cache key is read. */
  private fun bundles(): ICUserBundleManager {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"),
      ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    return proxy { name ->
      when (name) {
        "loggedInAppConfigurationStream" -> Observable.just(config)
        "getBundleConfigurationEventStream" -> Observable.just(com.pelvora.lce.Type.Content(config))
        else -> null
      }
    }
  }
}
