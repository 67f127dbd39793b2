package com.instacart.client.price.parity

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
import com.instacart.client.api.store.ICRequestStoreImpl
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.browse.containers.ICModuleViewEventTracker
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerFormulaImpl
import com.instacart.client.containers.ICContainerScrollStream
import com.instacart.client.containers.ICFetchContainerUseCase
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.analytics.ICContainerAnalyticsPresenter
import com.instacart.client.containers.analytics.ICContainerAnalyticsServiceImpl
import com.instacart.client.containers.grid.ICContainerGridRenderModelFactory
import com.instacart.client.containers.grid.ICModuleSectionPrefetchHelper
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.core.ICSendRequestUseCaseImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.BackendStandIn

/**
 * The loyalty card modal (price parity), against the backend stand-in: the retailer's card form
 * loads from its container, a number the backend refuses shows its error in the form, and a valid
 * one is saved for the user and the form's success toast is shown.
 */
@RunWith(RobolectricTestRunner::class)
class ICLoyaltyCardModalFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()
  private val mapper = ICObjectMapperFactory().objectMapper
  private val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
  private val server = ICApiServerImpl(
    ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token),
    schedulers, ICRequestInstrumentation()
  )

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun cardNumberIsSavedOrItsRefusalShownInTheForm() {
    val retailer = backend.store.retailers.first()
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"), ICCurrentCountryInfo(ICCountry(), false),
      null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val bundles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICUserBundleManager::class.java)) { _, method, _ ->
      if (method.name == "getBundleConfigurationEventStream") Observable.just(Type.Content(config)) else null
    } as ICUserBundleManager
    val containerAnalytics = ICContainerAnalyticsServiceImpl(object : ICV3AnalyticsTracker {
      override fun trackV3Event(event: ICV3AnalyticsEvent) = Unit
      override fun trackViewPortEvent(event: ICViewPortEvent) = Unit
    })
    val presenter = ICContainerAnalyticsPresenter(containerAnalytics)
    val tracker = ICModuleViewEventTracker(presenter, schedulers)
    val containers = ICLoggedInContainerFormula(
      ICContainerFormulaImpl.Factory(
        presenter, ICFetchContainerUseCase(server), zzvj(0), ICContainerGridRenderModelFactory(),
        ICContainerScrollStream(schedulers, ICModuleSectionPrefetchHelper(), tracker), tracker
      ),
      ICLoggedInContainerParameterUseCase(bundles)
    )
    val sendRequest = ICSendRequestUseCaseImpl(server, mapper)
    val formula = ICLoyaltyCardModalFormula(
      containers.rx(), ICLoyaltyCardModalAnalytics(containerAnalytics), sendRequest,
      ICLoyaltyCardWorker(ICRequestStoreImpl(server, schedulers), sendRequest), bundles
    )
    val toasts = CopyOnWriteArrayList<String>() // written on the request's thread
    val models = formula.state(ICLoyaltyCardModalFormula.Input(
      containerPath = "retailers/${retailer.id}/loyalty_card_tray",
      onShowToastNotification = { toasts += it.title },
      onNavigateToUrl = {}
    )).test()
    fun form() = models.values().lastOrNull()?.formData?.contentOrNull()
    fun waitFor(condition: () -> Boolean) {
      while (!condition()) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    }
    waitFor { form() != null }
    assertEquals("Add your ${retailer.name} Rewards card" to "Save card", form()!!.formTitle to form()!!.submitLabelText)

    form()!!.onTextChanged("12")
    form()!!.onFormSubmitted()
    waitFor { form()?.formError.orEmpty().isNotEmpty() }
    assertEquals("Please enter a valid card number", form()!!.formError)

    form()!!.onTextChanged("6012345678")
    form()!!.onFormSubmitted()
    waitFor { toasts.isNotEmpty() }
    assertEquals(listOf("${retailer.name} Rewards card saved"), toasts)
    assertEquals(mapOf(retailer.id to "6012345678"), user.loyaltyCards.toMap())
  }
}
