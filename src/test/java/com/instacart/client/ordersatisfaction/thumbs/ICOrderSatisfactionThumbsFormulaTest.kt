package com.instacart.client.ordersatisfaction.thumbs

import arrow.core.Either
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.home.ICHomeShowingUseCase
import com.instacart.client.home.ICOrderHistoryShowingUseCase
import com.instacart.client.orderstatus.trigger.ICOrderStatusVisibleUseCase
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionScreen
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionScreenDataFormula
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionUpdateTrigger
import com.instacart.client.ordersatisfaction.data.ICRecordRatingRepo
import com.instacart.client.ordersatisfaction.thumbs.analytics.ICOrderSatisfactionThumbsAnalytics
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.server.BackendStandIn

/** Rating an order: a rating the backend refuses can be retried (the screen test records a thumbs-up). */
class ICOrderSatisfactionThumbsFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  private val token = backend.store.signUp("mo@example.com", "secret-1", "Mo", null)
  private val user = backend.store.userByToken(token)!!
  private val order = backend.store.run { updateCart(user, cartOf(user).id, mapOf("1001" to BigDecimal.ONE)); checkout(user, null, null) }
  private val next = CopyOnWriteArrayList<ICOrderSatisfactionFlowPayload>()
  private val tracked = CopyOnWriteArrayList<String>()

  /** A rating the backend refuses (the order was canceled meanwhile) shows a retryable error and leads nowhere. */
  @Test(timeout = 90000) fun refusedRatingShowsARetryableError() = onScreen { models, thumbs ->
    backend.store.cancel(user, order.id)
    thumbs.onThumbClick(ICOrderSatisfactionThumbsRenderModel.Thumb.ThumbsDown)

    models.filter { it.lce.errorOrNull() != null }.timeout(30, TimeUnit.SECONDS).blockingFirst()
    assertNull(backend.store.order(user, order.id)!!.rating)
    assertTrue(next.isEmpty())
  }

  /** Opens the rating screen of the order and hands its render models and its settled thumbs to [block]. */
  private fun onScreen(block: (Observable<ICOrderSatisfactionThumbsRenderModel>, ICOrderSatisfactionThumbsRenderModel.Thumbs) -> Unit) {
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(token)
    val requestStore = ICRequestStoreImpl(NoRest, schedulers)
    val running = requestStore.start()
    val formula = ICOrderSatisfactionThumbsFormula(
      ICOrderSatisfactionScreenDataFormula(api, bundles()), schedulers, ICOrderSatisfactionThumbsRenderModelGenerator(),
      ICRecordRatingRepo(ICGraphQLRequestStoreImpl(api, requestStore)), ICOrderSatisfactionToastMessageUseCase(proxy<ICResourceLocator>()),
      ICOrderSatisfactionThumbsAnalytics(proxy<ICAnalyticsInterface> { tracked += it; null }), ICOrderSatisfactionUpdateTrigger(ICHomeShowingUseCase(), ICOrderHistoryShowingUseCase(), ICOrderStatusVisibleUseCase())
    )
    try {
      val models = formula.toObservable(ICOrderSatisfactionThumbsFormula.Input(
        deliveryId = order.id, orderId = null, source = "order_status", onThrowConfetti = {}, onCloseScreen = {}, onShowToast = {},
        onNavigateToNextScreen = { next += it }
      )).replay(1).autoConnect()

      models.filter { it.lce.contentOrNull() != null }.timeout(20, TimeUnit.SECONDS).blockingFirst()
      while (tracked.isEmpty()) Thread.sleep(20) // the rating was viewed: the screen's state is settled
      val loaded = models.blockingFirst().lce.contentOrNull()!!
      assertEquals(true, loaded.editable)
      val thumbs = (loaded.rating as Either.Left).value
      assertNull(thumbs.selection)
      block(models, thumbs)
    } finally {
      running.dispose()
    }
  }

  /** Ratings go through GraphQL only. */
  private object NoRest : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>): Single<Response> =
      throw UnsupportedOperationException()
    override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
      throw UnsupportedOperationException()
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }

  private inline fun <reified T> proxy(noinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

  /** The signed-in user's configuration: only its bundle's cache key is read. */
  private fun bundles(): ICUserBundleManager {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"),
      ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    return proxy { name -> if (name == "loggedInAppConfigurationStream") Observable.just(config) else Observable.never<Any>() }
  }
}
