package com.instacart.pickup.location.chooser.ui

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICLatLng
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.pickupmap.ICPickupMapFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasRepo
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
import java.lang.reflect.Proxy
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
 * The pickup location chooser lists the retailer's pickup stores nearest first, marks them on the
 * map around the user's address, and a tapped row becomes the map's focused store.
 */
@RunWith(RobolectricTestRunner::class)
class ICPickupLocationChooserFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 90000)
  fun retailersPickupStoresAreListedNearestFirstAndFollowTheTappedRow() {
    val token = backend.store.signUp("ann@example.com", "secret-1", "Ann", "94105")
    val mapper = ICObjectMapperFactory().objectMapper
    val client = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(client), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, client),
      ILNetworkServerConfig(executor, false, false),
      ILServerManager()
    ).create(accessToken = token)
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap())
    ).apply { setAuthorizationToken(token) }
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val formula = ICPickupLocationChooserFormula(
      analyticsService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICV3AnalyticsTracker::class.java)) { _, _, _ -> null } as ICV3AnalyticsTracker,
      mapFormula = ICPickupMapFormula(),
      sendRequestUseCase = ICSendRequestUseCaseImpl(ICApiServerImpl(rest, schedulers, ICRequestInstrumentation()), mapper),
      loggedInConfigurationFormula = object : ICLoggedInConfigurationFormula() {
        override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
      },
      pickupEtasQueryFormula = ICPickupEtasQueryFormula(ICPickupEtasRepo(apollo))
    )

    val models = formula.toObservable(ICPickupLocationChooserFormula.Input(
      path = "/v3/pickup_locations?retailer_ids[]=1&source_value=navigation",
      retailerLocationResponse = Observable.never(),
      onAction = {},
      onUpNav = {},
      onShowLocationSearchScreen = {},
      onUserAddressSelected = Observable.never()
    )).replay(1).autoConnect()
    val loaded = models.filter { it.dataEvent.contentOrNull() != null && it.mapRenderModel?.focusedMarker != null }
      .timeout(30, TimeUnit.SECONDS).blockingFirst()

    val rows = loaded.dataEvent.contentOrNull()!!.retailerLocationStates!!
    assertEquals(listOf("Green Grocer SoMa", "Green Grocer Mission Bay"), rows.map { it.title })
    assertEquals("450 Folsom Street\nSan Francisco, 94105", rows[0].subtitle)
    assertEquals("500 Market Street", loaded.dataEvent.contentOrNull()!!.locationLabel)
    val map = loaded.mapRenderModel!!
    assertEquals(listOf(ICLatLng(37.7871, -122.3934), ICLatLng(37.7712, -122.3912)), map.markers.map { it.latLng })
    assertEquals("pl-2", map.focusedMarker!!.id)

    rows[1].onSelect!!()
    // the tap may be taken by the render loop on a fetch's thread: wait for the focus to move
    assertEquals("pl-1", models.filter { it.mapRenderModel?.focusedMarker?.id == "pl-1" }.timeout(30, TimeUnit.SECONDS).blockingFirst().mapRenderModel!!.focusedMarker!!.id)
  }
}
