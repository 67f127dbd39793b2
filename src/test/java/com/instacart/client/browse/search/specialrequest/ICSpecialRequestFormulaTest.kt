package com.instacart.client.browse.search.specialrequest

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.user.ICRetailerInventorySessionToken
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.imageupload.ICImageUploadUseCase
import com.instacart.client.imageupload.api.ICImageUploadService
import com.instacart.client.imageupload.util.ICUriToBitmapConverterImpl
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.util.ICUuidGeneratorImpl
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Special request: the form loads for the searched term, and sending it creates the item and puts it in the cart. */
@RunWith(RobolectricTestRunner::class)
class ICSpecialRequestFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun aSentRequestPutsTheNewItemInTheCartAndCloses() {
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val bundle = ICV3Bundle(cacheKey = "bundle", currentRetailer = ICRetailer(id = "1"), retailerInventorySessionToken = ICRetailerInventorySessionToken.Valid("ris_1_94105"))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), bundle, ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val configuration = object : ICLoggedInConfigurationFormula() {
      override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
    }
    val resources = object : ICResourceLocator {
      override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
      override fun getDimensionPixelSize(resId: Int) = 0
      override fun getString(resId: Int) = "error $resId"
      override fun getString(resId: Int, vararg formatArgs: Any) = ""
    }
    val tracked = mutableListOf<String>()
    val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, method, args ->
      if (method.name == "track") tracked += args[0] as String
      null
    } as ICAnalyticsInterface
    val inCart = mutableListOf<Pair<String, BigDecimal>>()
    val host = object : ICSpecialRequestHost {
      override fun addSpecialRequestItem(item: ICItem, quantity: BigDecimal) { inCart += item.id to quantity }
    }
    // the v4 flow goes through GraphQL only
    val rest = object : ICApiServer() {
      override fun <Api : Any> api(apiClass: KClass<Api>): ICTypedApi<Api> = throw UnsupportedOperationException()
      override fun <Api : Any, Response : Any> createRequest(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Single<Response>): Single<Response> =
        throw UnsupportedOperationException()
      override fun <Api : Any> createRequestCompletable(apiClass: KClass<Api>, returnOnMainThread: Boolean, factory: Api.() -> Completable): Completable =
        throw UnsupportedOperationException()
      override fun responseStream(): Observable<Any> = Observable.never()
      override fun errorStream(): Observable<Throwable> = Observable.never()
    }
    val uploads = ICImageUploadUseCase(ICImageUploadService(ICInstacartApiServer(null, Schedulers.trampoline(), false, false)), configuration, ICUuidGeneratorImpl(), schedulers, ICUriToBitmapConverterImpl(RuntimeEnvironment.getApplication()))
    val formula = ICSpecialRequestFormula(
      configuration, ICSpecialRequestRepo(resources, ICFetchContainerUseCase(rest), api), uploads,
      ICSendSpecialRequestUseCase(rest, api, host), ICSpecialRequestAnalytics(analytics),
    )
    var closed = 0
    val models = formula.toObservable(ICSpecialRequestFormula.Input(true, "search-1", "oat milk", { closed++ }, {}, {})).test()

    fun layout() = models.values().last().layout.contentOrNull()
    while (models.values().last().layout is Type.Loading<*>) Thread.sleep(20)
    val form = layout() ?: throw AssertionError("no form: ${models.values().last().layout.errorOrNull()}")
    assertEquals("oat milk", form.productNameText)
    assertEquals(listOf("containers", "ounces", "pounds", "fluidOunces"), form.unitTypes.map { it.value })
    assertEquals(listOf("cigarettes"), form.badTerms.single().terms)

    // a second tap while the request is in flight sends nothing more
    repeat(2) { models.values().last().onSubmit(ICSpecialRequestParams("Oat milk", BigDecimal("2"), form.unitTypes.first(), form.departments[1], null)) }
    while (closed == 0) Thread.sleep(20)

    assertEquals(listOf("special_request_1" to BigDecimal("2")), inCart)
    assertEquals(listOf("special_request.load", "special_request.submit"), tracked)
  }
}
