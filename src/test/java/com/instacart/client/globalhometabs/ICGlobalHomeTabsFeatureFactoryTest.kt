package com.instacart.client.globalhometabs

import com.instacart.client.android.ICFragmentUseCase
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.deals.ICDealsStoreImpl
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.rxjava3.toObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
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
 * The bottom-tab shell: the tabs come from the global home layout the backend sends; the first tab
 * opens its page, the deals tab shows its dot until visited, and selecting a tab opens its page,
 * is tracked and clears the badge.
 */
@RunWith(RobolectricTestRunner::class)
class ICGlobalHomeTabsFeatureFactoryTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun layoutTabsOpenTheirPages() {
    val context = RuntimeEnvironment.getApplication()
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val layoutStore = ICGlobalHomeLayoutStore()
    val loading = ICGlobalHomeLayoutStoreFormula(apollo, layoutStore).toObservable(Unit).subscribe()
    val tracked = mutableListOf<String>()
    val opened = mutableListOf<String>()
    fun page(name: String) = ICTabFeature(Observable.just(name).doOnSubscribe { opened += name }) { throw UnsupportedOperationException() }
    val dealsStore = ICDealsStoreImpl(context)

    val deps = object : ICGlobalHomeTabsFeatureFactory.Dependencies {
      override fun analyticsInterface() = proxy<ICAnalyticsInterface> { name, args -> if (name == "track") tracked += args!![0] as String; null }
      override fun fragmentUseCase() = object : ICFragmentUseCase {
        override fun isFragmentStarted(tag: String) = Observable.just(true)
        override fun isLatestFragment(tag: String) = Observable.just(true)
      }
      override fun globalHomeLayoutStore() = layoutStore
      override fun dealsStore(): ICDealsStore = dealsStore
      override fun activeOrderStore() = ICActiveOrderStoreImpl(apollo)
      override fun globalHomeEducationStore() = ICGlobalHomeEducationStoreImpl(context)
      override fun homeTabsEventBus() = ICGlobalHomeTabsEventBus()
      override fun homeTabFeatureFactory() = object : ICHomeTabFeatureFactory {
        override fun create(key: FragmentKey, onSelected: (String) -> Unit) = page("home")
      }
      override fun ordersTabFeatureFactory() = object : ICOrdersTabFeatureFactory {
        override fun create(key: FragmentKey) = page("orders")
      }
      override fun searchTabFeatureFactory() = object : ICSearchTabFeatureFactory {
        override fun create(fragmentKey: FragmentKey, autoFocus: Boolean, initialQuery: String?, onDismiss: (() -> Unit)?) = page("search")
      }
      override fun pickupTabFeatureFactory() = object : ICPickupTabFeatureFactory {
        override fun create(fragmentKey: FragmentKey) = page("pickup")
      }
      override fun dealsTabFeatureFactory() = object : ICDealsTabFeatureFactory {
        override fun create(key: FragmentKey) = page("deals")
      }
      override fun exploreTabFeatureFactory() = object : ICExploreTabFeatureFactory {
        override fun create(fragmentKey: FragmentKey, tabId: String?, tabType: String?) = page("explore")
      }
    }

    val feature = ICGlobalHomeTabsFeatureFactory().initialize(deps, ICGlobalHomeTabsKey())
    val models = (feature.state as Observable<ICGlobalHomeTabsRenderModel>).test()
    fun last() = models.values().last()
    models.awaitCount(1)
    Observable.interval(20, TimeUnit.MILLISECONDS).takeUntil { last().page?.model == "home" }.timeout(15, TimeUnit.SECONDS).blockingSubscribe()

    assertEquals(listOf("Home", "Pickup", "Deals", "Orders", "Search"), last().tabs.map { it.name })
    assertEquals(ICTabRenderModel.Badge.Dot, last().tabs[2].badge)
    assertEquals(listOf(true, false, false, false, false), last().tabs.map { it.isSelected })

    last().tabs[2].onSelected()

    assertEquals("deals", last().page?.model)
    assertEquals(null, last().tabs[2].badge)
    assertEquals(listOf("home", "deals"), opened)
    assertEquals("global_nav.deals.click", tracked.last())
    assertEquals(false, dealsStore.shouldShowMarketplaceDealsTabBadge())
    models.dispose()
    loading.dispose()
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
