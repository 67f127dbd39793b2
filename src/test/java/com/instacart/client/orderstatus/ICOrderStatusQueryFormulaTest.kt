package com.instacart.client.orderstatus

import android.net.Uri
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Order status: once checkout has placed the order, the screen's query formula loads it from the backend. */
class ICOrderStatusQueryFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun loadsThePlacedOrderAndReloadsOnTrigger() {
    val token = backend.store.signUp("grace@example.com", "secret-1", "Grace", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1002" to BigDecimal("2")))
    val order = backend.store.checkout(user, null, null)
    val api = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap())
    )
    api.setAuthorizationToken(token)
    val relay = ICOrderUpdateRelay()
    val formula = ICOrderStatusQueryFormula(api, Bundles, NoDependencies, relay)

    val contents = formula.toObservable(ICOrderStatusQueryFormula.Input(orderId = order.id, deliveryId = ""))
      .ofType(Type.Content::class.java).map { (it.value as DeliveryQuery.Data).orderDelivery }
      .doOnNext { if (it.workflowState == "ordered") Schedulers.single().scheduleDirect { backend.store.cancel(user, order.id); relay.trigger() } }
      .take(2).timeout(20, TimeUnit.SECONDS).toList().blockingGet()

    assertEquals(listOf(order.id, order.id), contents.map { it.legacyOrderId })
    assertEquals(listOf("ordered", "canceled"), contents.map { it.workflowState })
    assertEquals(1, contents.first().orderItems.size)
  }

  private object NoDependencies : ICDataDependenciesUseCase {
    override fun getDataDependenciesTimeStampStream(): Observable<Milliseconds> = Observable.never()
    override fun getDataDependenciesStream() = Observable.never<com.instacart.client.datadependencies.ICDataDependenciesEvent>()
    override fun updateDependencies(dependencies: List<com.instacart.client.api.containers.ICDataDependency>) = Unit
  }

  /** The signed-in user's configuration: only its bundle's cache key is read. */
  private object Bundles : ICUserBundleManager {
    private val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    override fun loggedInAppConfigurationStream(): Observable<ICLoggedInAppConfiguration> = Observable.just(config)
    override val bundleConfigurationEventStream get() = Observable.never<com.pelvora.lce.UCT<ICLoggedInAppConfiguration>>()
    override val bundleEventStream get() = Observable.never<com.pelvora.lce.UCT<ICV3Bundle>>()
    override val dataLoadedStream get() = Observable.just(true)
    override val userBundle get() = config.bundle
    override fun refreshBundle() = Unit
    override fun userBundleStream() = Observable.just(config.bundle)
    override fun updateBundle(intent: ICUpdateUserBundleIntent, invalidateServerCache: Boolean) = Unit
    override fun stylesStream() = Observable.never<com.instacart.client.api.config.ICAppStylesServerInfo>()
    override fun resolveDeeplink(uri: Uri, action: String, value: String, source: String) = Unit
    override fun changeActiveCartRequest(cartId: String) = Observable.just(config.bundle)
    override fun warehouseChangedEvents() = Observable.never<com.instacart.client.loggedin.ICRetailerChangedEvent>()
    override fun start() = io.reactivex.rxjava3.disposables.Disposable.empty()
  }
}
