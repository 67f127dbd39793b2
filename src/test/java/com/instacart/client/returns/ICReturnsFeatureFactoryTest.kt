package com.instacart.client.returns

import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import java.util.concurrent.Executors
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormulaImpl
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.returns.core.ICReturnsRenderModel
import com.instacart.client.returns.core.delegates.ICReturnsItemAdapterDelegate
import com.instacart.design.row.Row
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Returns: for a delivered order the customer picks an item, gives the reason and submits; the backend has the return. */
@RunWith(RobolectricTestRunner::class)
class ICReturnsFeatureFactoryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun deliveredItemIsReturnedWithItsReason() {
    val token = backend.store.signUp("ola@example.com", "secret-1", "Ola", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1001" to BigDecimal(2)))
    val order = backend.store.checkout(user, null, null).apply { status = "delivered" }
    var closed = 0

    val key = ICReturnsKey.createFromPath("next_gen/returns/${order.id}?initial_step=select_return_items")
    @Suppress("UNCHECKED_CAST")
    val models = (ICReturnsFeatureFactory().initialize(dependencies(token) { closed++ }, key).state as Observable<ICReturnsRenderModel>).test()
    fun last(step: String, ready: (ICReturnsRenderModel) -> Boolean = { true }): ICReturnsRenderModel {
      while (models.values().lastOrNull()?.takeIf { it.currentStep == step && ready(it) } == null) {
        models.assertNoErrors()
        Thread.sleep(20)
      }
      return models.values().last()
    }

    val item = last("select_return_items").rows.filterIsInstance<ICReturnsItemAdapterDelegate.RenderModel>().single()
    assertEquals(backend.store.item("1001")!!.name, item.name)
    item.onItemChanged!!(true, BigDecimal.ONE)
    // choosing an item asks for its reason: the first one offered is "Poor quality"
    val reasons = last("select_return_items") { it.overlayRenderModel != null }.overlayRenderModel!!
    reasons.rows.filterIsInstance<Row>().mapNotNull { it.leading.leadingOption as? Row.LeadingOption.Radio }.first().onChecked!!(true)
    last("select_return_items") { it.overlayRenderModel?.footerRenderModel?.footerEnabled == true }.overlayRenderModel!!.footerRenderModel.onFooterClick()
    // the sheet shows the saved reason until it is closed
    last("select_return_items") { it.footerEnabled }.overlayRenderModel?.onClose?.invoke()
    last("select_return_items") { it.overlayRenderModel == null }.onFooterAction()
    val details = last("return_details") { it.footerVisible }
    assertEquals("Submit return", details.footerText)
    details.onFooterAction()

    last("return_confirmation")
    assertEquals(mapOf("${order.id}-0" to (1.0 to "quality")), backend.store.order(user, order.id)!!.returns.toMap())
    assertEquals(0, closed)
    models.dispose()
  }

  /** The app's graph for the returns screen, with the signed-in user's GraphQL client and the returns v4 flag on. */
  private fun dependencies(token: String, close: () -> Unit): ICReturnsFeatureFactory.Dependencies {
    val context = RuntimeEnvironment.getApplication()
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(token)
    return proxy<ICReturnsFeatureFactory.Dependencies> { name ->
      when (name) {
        "apolloApi" -> api
        "context" -> context
        "returnsInputFactory" -> object : ICReturnsInputFactory {
          override fun create(key: ICReturnsKey) = ICReturnsFormula.Input(key.containerPath, close, {}, {}, { _, _, _ -> }, {}, {},
            ICReturnsFormula.V4Inputs(key.deliveryId, key.variant))
        }
        "loggedInConfigurationFormula" -> ICLoggedInConfigurationFormulaImpl(bundles())
        "resourceLocator" -> ICAppResourceLocator(context)
        "activityDelegate" -> ICActivityDelegate()
        "layoutAnalytics" -> ICLayoutAnalytics(proxy())
        "dialogRenderModelFactory" -> ICDialogRenderModelFactoryImpl()
        // the returns v3 flow (server-driven containers) runs until the configuration turns v4 on
        "loggedInContainerFormula" -> containers(token, schedulers)
        "sendRequestUseCase" -> object : ICSendRequestUseCase() {
          override fun requestCompletable(path: String, body: Map<String, Any?>, encoding: String): Completable = Completable.never()
          override fun <T : Any> requestSingle(path: String, body: Map<String, Any?>, encoding: String, responseClass: Class<T>): Single<T> = Single.never()
        }
        else -> null
      }
    }
  }

  private fun containers(token: String, schedulers: ICAppSchedulers): ICLoggedInContainerFormula {
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val mapper = ICObjectMapperFactory().objectMapper
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(proxy<ICV3AnalyticsTracker>()))
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    return ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(presenter, ICFetchContainerUseCase(ICApiServerImpl(rest, schedulers, ICRequestInstrumentation())), zzvj(0),
        ICContainerGridRenderModelFactory(), ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker),
      ICLoggedInContainerParameterUseCase(bundles())
    )
  }

  private inline fun <reified T> proxy(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
      answer(method.name) ?: if (method.returnType == Observable::class.java) Observable.never<Any>() else null
    } as T

  /** The signed-in user's configuration, with returns v4 on. */
  private fun bundles(): ICUserBundleManager {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"),
      ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false), null, ICV3FeatureFlags(isReturnsV4Enabled = true),
      ICV4FeatureFlags(), false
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
