package com.instacart.client.ministoreselector

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.retailers.ui.ICStoreRowFactoryImpl
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * Store switching: the mini store selector lists the stores it was opened for at the user's postal code; choosing one
 * hands on that retailer with the collection to open there.
 */
@RunWith(RobolectricTestRunner::class)
class ICMiniStoreSelectorFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun choosingAListedStoreHandsOnItsCollection() {
    // one thread for the formula, the responses it gets and the tap, as the app's main thread is: a response on a
    // network thread could land while the formula evaluates
    val main = Schedulers.single()
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = main))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("cy@example.com", "secret-3", "Cy", "94107"))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      "94107", ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val dependencies = object : ICMiniStoreSelectorDI.Dependencies {
      override fun loggedInConfigurationFormula() = object : ICLoggedInConfigurationFormula() {
        override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
      }
      override fun pageAnalytics() = ICPageAnalytics(ICLayoutAnalytics(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICAnalyticsInterface::class.java)) { _, _, _ -> null } as ICAnalyticsInterface
      ))
      override fun storeRowFactory() = ICStoreRowFactoryImpl()
      override fun apolloApi(): ICApolloApi = apollo
      override fun availableRetailerServicesRepo() = ICAvailableRetailerServicesRepo(apollo)
    }
    val chosen = CopyOnWriteArrayList<ICMiniStoreRetailerSelection>()
    val input = ICMiniStoreSelectorFormula.Input(
      parentLoadId = "load-1", retailerIds = listOf("1", "3"), pickupOnly = false, serviceAreaType = null,
      onRetailerSelected = { chosen += it }, onPickupRetailerSelected = { throw AssertionError("not a pickup store") },
      postRetailerSelectionAction = ICMiniStoreSelectorPostSelectionAction.NavigateToCollection(
        listOf(ICRetailerIdToCollectionSlug("3", "pantry"), ICRetailerIdToCollectionSlug("1", "produce"))
      ),
    )

    val models = DaggerICMiniStoreSelectorDI_Component.builder().dependencies(dependencies).build().formula().toObservable(input)
      .subscribeOn(main).replay().autoConnect()
    val loaded = models.filter { it.contentEvent !is Type.Loading<*> }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    val rows = (loaded.contentEvent.contentOrNull() ?: throw AssertionError("no stores: ${loaded.contentEvent}"))
      .map { (it as ICTrackableRow<*>).type as StoreRow }
    assertEquals(listOf("Green Grocer", "Bulk Barn"), rows.map { it.name })

    main.scheduleDirect { rows[1].onSelected!!() }
    while (chosen.isEmpty()) Thread.sleep(20)
    assertEquals(listOf(ICMiniStoreRetailerSelection("3", ICPostSelectionRoute.NavigateToCollectionSlug("pantry"))), chosen)
  }
}
