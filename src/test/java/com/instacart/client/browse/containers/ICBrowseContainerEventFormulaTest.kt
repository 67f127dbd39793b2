package com.instacart.client.browse.containers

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
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerAnalyticsStrategy
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.network.ICUserBundleV3Api
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.sections.ICModuleSectionProviders
import com.instacart.client.modules.views.ICGeneralRowFactoryImpl
import com.instacart.client.api.ICQueryParams
import com.instacart.formula.rxjava3.toObservable
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * A server-driven browse page: the container path opened, with the user's bundle, makes the
 * container request, and the backend's department page comes back with one module per aisle.
 */
@RunWith(RobolectricTestRunner::class)
class ICBrowseContainerEventFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun aDepartmentPathLoadsItsAisles() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105")
    val mapper = ICObjectMapperFactory().objectMapper
    val http = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val schedulers = ICAppSchedulers(main = Schedulers.from(executor))
    val server = ICApiServerImpl(
      ICInstacartServerFactory(
        ICRetrofitApiDelegateFactory(ICHttpClientFactory(http), ICHttpExceptionMessageParserImpl(mapper)),
        ILRetrofitConfiguration(baseUrl, executor, mapper, http), ILNetworkServerConfig(executor, false, false), ILServerManager()
      ).create(accessToken = token),
      schedulers, ICRequestInstrumentation()
    )
    val bundle = server.createRequest(ICUserBundleV3Api::class) { userBundle(emptyMap()).firstOrError() }
      .timeout(10, TimeUnit.SECONDS).blockingGet().bundle
    val configuration = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), bundle, ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val presenter = ICContainerAnalyticsPresenter(ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    }))
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val formula = ICBrowseContainerEventFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICBrowseContainerEventFormula.GridStrategy(ICGeneralRowFactoryImpl()),
      ICBrowseContainerQueryParamsFormula(object : ICLoggedInConfigurationFormula() {
        override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(configuration))
      })
    )

    val events = formula.toObservable(ICBrowseContainerEventFormula.Input(
      containerPathStream = Observable.just("store/green-grocer/departments/12"),
      baseQueryParams = ICQueryParams(emptyMap(), emptyMap()),
      createSectionProviders = { ICModuleSectionProviders(emptyMap()) },
      analyticsStrategy = ICContainerAnalyticsStrategy.Ignore,
      scrollToModuleEvents = Observable.never(),
      onModuleFocused = {},
      onTriggeredAction = {},
      stepChanges = Observable.never(),
      onSortOptionClick = Observable.never(),
      onFiltersSaved = Observable.never(),
      clearSearchFilters = Observable.never()
    ))
    val loaded = events.map { it.containerEvent }.filter { !it.isLoading() }.timeout(20, TimeUnit.SECONDS).blockingFirst()
    val container = loaded.contentOrNull() ?: throw AssertionError("no container", loaded.errorOrNull())

    assertEquals("Dairy & Eggs", container.rawContainer.title)
    assertEquals(listOf("aisle-121", "aisle-122"), container.rawContainer.modules.map { it.id })
    assertEquals("Green Grocer", container.params.context.retailer.name)
  }
}
