package com.instacart.client.itemdetailsv4

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.expressusecases.ICExpressOnSubscribeUseCase
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.items.ICItemsRepoImpl
import com.instacart.client.itemvariants.ICItemVariantAnalytics
import com.instacart.client.itemvariants.ICItemVariantRepo
import com.instacart.client.itemvariants.ICItemVariantUseCase
import com.instacart.client.itemvariants.ICItemVariantsFormulaImpl
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.server.BackendStandIn

/** Item details V4: the page loads the item, its detail sections and the user's favorite mark together. */
class ICItemDetailsDataFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  // prices come from REST; this page shows without them
  private val noRest = object : ICApiServer() {
    override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
    override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>): Single<Response> =
      Single.error(UnsupportedOperationException())
    override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
      Completable.error(UnsupportedOperationException())
    override fun responseStream(): Observable<Any> = Observable.never()
    override fun errorStream(): Observable<Throwable> = Observable.never()
  }

  private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
      when (method.name) { "equals" -> proxy === args[0]; "hashCode" -> 0; else -> null }
    } as T

  @Test(timeout = 30000) fun theItemLoadsWithItsDetailsAndFavoriteMark() {
    // one thread for the formula and the responses it gets, as the app's main thread is: a response
    // on a network thread could land while the formula evaluates
    val schedulers = ICAppSchedulers(main = Schedulers.single())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    api.setAuthorizationToken(token)
    backend.store.setFavorite(backend.store.userByToken(token)!!, "504", true)
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    }
    val resources = object : ICResourceLocator {
      override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
      override fun getDimensionPixelSize(resId: Int) = 0
      override fun getString(resId: Int) = ""
      override fun getString(resId: Int, vararg formatArgs: Any) = ""
    }
    val tracker = object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) {}
      override fun trackViewPortEvent(event: ICViewPortEvent) {}
    }
    val requestStore = ICRequestStoreImpl(noRest, schedulers)
    val running = requestStore.start()
    val formula = ICItemDetailsDataFormula(
      noRest,
      ICItemsRepoImpl(api),
      ICItemDetailsCarouselFormula(api, unused<ICItemCardLayoutFormula>()),
      ICItemFavoriteRepoImpl(api, ICGraphQLRequestStoreImpl(api, requestStore)),
      ICItemVariantsFormulaImpl(resources, ICItemVariantUseCase(ICItemVariantRepo(api)), ICItemVariantAnalytics(tracker), configuration),
      object : ICExpressOnSubscribeUseCase {
        override fun notifications(): Observable<Unit> = Observable.never()
        override fun fireEvent() {}
      },
      unused<ICAnalyticsInterface>(),
    )
    try {
      val input = ICItemDetailsDataFormula.Input(
        v3Id = "items_1-504", v4Id = "items_1-504", cacheKey = "bundle", retailerToken = "ris_1_94105", retailerId = "1",
        retailerLocationId = "1", onShowItem = {}, onViewItems = unused(), onVariantSelected = {}, pageViewId = "page-1",
      )
      val outputs = formula.toObservable(input).subscribeOn(schedulers.main).test()
      fun page() = outputs.values().lastOrNull()?.data?.contentOrNull()
      while (page()?.isFavorite == null) Thread.sleep(20)

      val page = page()!!
      assertEquals("Whole Milk", page.itemData.name)
      assertEquals(listOf("Valley Dairy Whole Milk, 1 gal"), page.detailData.itemDetail!!.viewSection.detailSections.map { it.bodyString })
      assertEquals(true, page.isFavorite)
    } finally {
      running.dispose()
    }
  }
}
