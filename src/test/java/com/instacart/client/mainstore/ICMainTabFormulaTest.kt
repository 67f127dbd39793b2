package com.instacart.client.mainstore

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.apptheme.ICIsAppInDarkModeEventProducer
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.network.ICUserBundleV3Api
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.deals.ICDealsStoreImpl
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.mainstore.animation.ICStorefrontTransitionFormula
import com.instacart.client.mainstore.integration.ICBrowseTabIntegration
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.integration.ICMealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICRecipesTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontDealsTabFeatureFactory
import com.instacart.client.mainstore.integration.ICStorefrontTabFeatureFactory
import com.instacart.client.mainstore.integration.ICYourItemsIntegration
import com.instacart.client.mainstore.pager.ICTabContract
import com.instacart.client.storefront.transition.ICStorefrontTransitionCache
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
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/**
 * The store's main tabs: the tab sections of the user bundle the backend sends become the bottom
 * tabs, the storefront tab opens first, and selecting another tab opens that tab's page.
 */
@RunWith(RobolectricTestRunner::class)
class ICMainTabFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 60000) fun bundleTabsOpenTheirPages() {
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105")
    val mapper = ICObjectMapperFactory().objectMapper
    val http = Lazy { OkHttpClient() }
    val executor = Executors.newSingleThreadExecutor()
    val server = ICApiServerImpl(
      ICInstacartServerFactory(
        ICRetrofitApiDelegateFactory(ICHttpClientFactory(http), ICHttpExceptionMessageParserImpl(mapper)),
        ILRetrofitConfiguration(baseUrl, executor, mapper, http), ILNetworkServerConfig(executor, false, false), ILServerManager()
      ).create(accessToken = token),
      ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()
    )
    val bundle = server.createRequest(ICUserBundleV3Api::class) { userBundle(emptyMap()).firstOrError() }
      .timeout(30, TimeUnit.SECONDS).blockingGet().bundle
    val configuration = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), bundle, ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val opened = mutableListOf<String>()
    fun page(tab: ICTabContract, name: String) = ICTabPageFeature(tab, Observable.just(name).doOnSubscribe { opened += name }) { throw UnsupportedOperationException() }
    val flags = proxy<ICMainStoreFeatureFlagUseCase> { _, _ -> Observable.just(false) }
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val formula = ICMainTabFormula(
      analyticsService = proxy<ICAnalyticsInterface> { _, _ -> null },
      analytics = proxy<ICMainTabFormula.Analytics> { _, _ -> null },
      bootstrapUseCase = ICMainStoreBootstrapUseCaseImpl(
        RuntimeEnvironment.getApplication(),
        object : ICLoggedInConfigurationFormula() {
          override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(configuration))
        },
        ICTabContractFactoryImpl(), flags
      ),
      bus = ICMainTabEventBus(schedulers),
      activityDelegate = ICActivityDelegate(),
      currentTabUseCase = ICCurrentTabUseCase(
        object : ICStorefrontTabFeatureFactory {
          override fun create(tabContract: ICTabContract, configuration: ICStorefrontTabFeatureFactory.Configuration) = page(tabContract, "storefront")
        },
        proxy<ICDepartmentsIntegration> { _, _ -> null },
        object : ICBrowseTabIntegration by proxy<ICBrowseTabIntegration>({ _, _ -> null }) {
          override fun stateObservable(configuration: ICBrowseTabIntegration.Configuration) =
            Observable.never<com.instacart.client.browse.tabs.ICBrowseTabRenderModel>().doOnSubscribe { opened += "browse" }
        },
        proxy<ICYourItemsIntegration> { _, _ -> null },
        proxy<ICStorefrontDealsTabFeatureFactory> { _, _ -> null },
        proxy<ICMealsTabFeatureFactory> { _, _ -> null },
        proxy<ICRecipesTabFeatureFactory> { _, _ -> null },
        proxy<ICMainTabFormula.TabFactory> { _, _ -> null },
      ),
      dealsStore = ICDealsStoreImpl(RuntimeEnvironment.getApplication()),
      transitionFormula = ICStorefrontTransitionFormula(
        proxy<ICIsAppInDarkModeEventProducer> { _, _ -> Observable.just(false) }, flags,
        proxy<ICStorefrontTransitionCache> { _, _ -> null }, schedulers
      )
    )

    val models = formula.toObservable(
      ICMainTabFormula.Input({}, {}, proxy<ICActionRouter> { _, _ -> null }, null, {})
    ).test()
    val shown = models.values().last()

    assertEquals(listOf("Store", "Browse", "Your items"), shown.tabs.map { it.attributes.name })
    assertEquals(ICMainStoreTab.Type.STOREFRONT, shown.selectedTabType)
    assertEquals("storefront", shown.currentPage?.currentPage?.renderModel)

    shown.onTabSelected(ICTabChangeAction(ICMainStoreTab.Type.BROWSE))

    assertEquals(ICMainStoreTab.Type.BROWSE, models.values().last().selectedTabType)
    assertEquals(1, models.values().last().selectedTabPage)
    assertEquals(listOf("storefront", "browse"), opened)
    models.dispose()
  }

  private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { self, method, args ->
      when (method.name) {
        "equals" -> self === args?.get(0)
        "hashCode" -> System.identityHashCode(self)
        "toString" -> T::class.java.simpleName
        else -> answer(method.name, args)
      }
    } as T
}
