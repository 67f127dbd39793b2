package com.instacart.client.infotray

import com.instacart.client.actions.ICActionRouter
import com.google.android.gms.internal.firebase_ml.zzvj
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.cart.ICCartManager
import com.instacart.client.containers.ICContainerFormula
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.infotray.delegate.ICInfoTrayCtaRowDelegate
import com.instacart.client.infotray.sectionprovider.ICInfoTrayCtaModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayErrorModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayHeroImageModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayModuleFormula
import com.instacart.client.infotray.sectionprovider.ICInfoTrayRowFactory
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.search.ICSearchQueryStoreImpl
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.rxjava3.toObservable
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * The pickup chooser's info tray: its copy and actions come from the backend's layout; confirming searches
 * pickup stores near the chosen location with the last search, and dismissing goes back.
 */
@RunWith(RobolectricTestRunner::class)
class ICInfoTrayFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun pickupTrayConfirmsIntoAPickupSearchAndDismissesBack() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val queryStore = ICSearchQueryStoreImpl().apply { lastSearchQuery = "milk" }
    val changeRetailer = object : StatelessFormula<Unit, ICChangeRetailerFormula.Output>(), ICChangeRetailerFormula {
      override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(ICChangeRetailerFormula.Output(false) {})
    }
    fun ctaFormula() = ICInfoTrayCtaFormula(changeRetailer, ICCartSyncRepo(proxy<ICGraphQLRequestStore>()), proxy<ICCartManager>(), queryStore)
    val formula = ICInfoTrayFormula(
      containerFormula = ICLoggedInContainerFormula(proxy<ICContainerFormula.Factory>(), ICLoggedInContainerParameterUseCase(proxy<ICUserBundleManager>())),
      ctaFormula = ctaFormula(),
      infoRowFactory = ICInfoTrayRowFactory(ICInfoTrayModuleFormula(), ICInfoTrayErrorModuleFormula(), ICInfoTrayHeroImageModuleFormula(),
        ICInfoTrayCtaModuleFormula(ctaFormula())),
      pickupChooserRepo = ICPickupChooserRepo(apollo),
      analytics = ICInfoTrayAnalytics(proxy<ICAnalyticsInterface>()),
    )
    val searches = CopyOnWriteArrayList<Pair<ICPickupChooserConfirmationModalData, String>>()
    val wentBack = AtomicInteger()
    val input = ICInfoTrayFormula.Input(
      trayContext = ICInfoTrayContext.PickupModal("pickup", "wl-7"),
      actionRouter = ICActionRouter.Builder().build(),
      trayConfiguration = ICInfoTrayConfiguration(),
      onClose = {},
      navigateToPreviousScreen = { wentBack.incrementAndGet() },
      navigateToRetailer = {},
      navigateToPickupSearch = { data, query -> searches += data to query },
    )

    val models = formula.toObservable(input).replay().autoConnect()
    val loaded = models.filter { it.contentEvent.contentOrNull() != null }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    val tray = loaded.contentEvent.contentOrNull()!!.filterIsInstance<ICInfoTrayCtaRowDelegate.RenderModel>().single()
    assertEquals("Confirmation modal", tray.title)

    tray.onPrimaryCtaClick()
    // the clicks may be taken by the render loop on a fetch's thread a moment later
    waitFor { searches.isNotEmpty() && queryStore.lastSearchQuery == "" }
    assertEquals(listOf(ICPickupChooserConfirmationModalData("wl-7") to "milk"), searches)
    assertEquals("", queryStore.lastSearchQuery)
    tray.onSecondaryCtaClick()
    waitFor { wentBack.get() > 0 }
    assertEquals(1, wentBack.get())
  }

  /** A tray of server modules: its button comes from the tray module, and a "dismiss_modal" button closes the tray itself. */

  private fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
  }

  private inline fun <reified T> proxy(): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
