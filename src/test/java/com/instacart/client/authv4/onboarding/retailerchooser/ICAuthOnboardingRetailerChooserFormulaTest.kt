package com.instacart.client.authv4.onboarding.retailerchooser

import android.os.Looper
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStore
import com.instacart.client.authv4.data.onboarding.ICSelectedLocation
import com.instacart.client.authv4.noOp
import com.instacart.client.authv4.onboarding.retailerchooser.analytics.ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.delegates.ICAuthOnboardingRetailerCardRenderModel
import com.instacart.client.authv4.onboarding.retailerchooser.layout.ICAuthOnboardingRetailerChooserLayoutFormulaImpl
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingAvailableRetailersFormulaImpl
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingRetailersRenderModelGeneratorImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleRepositoryImpl
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import com.instacart.formula.rxjava3.toObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** Onboarding's store step: the stores serving the picked postal code are offered, and the one tapped becomes the user's store. */
@RunWith(RobolectricTestRunner::class)
class ICAuthOnboardingRetailerChooserFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun offersTheStoresAtThePostalCodeAndSavesTheTappedOne() {
    // The user who just signed up, signed in on the app's REST server and Apollo client.
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
    val http = OkHttpClient()
    val executor = Executors.newSingleThreadExecutor()
    val mapper = ICObjectMapperFactory().objectMapper
    val rest = ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http }), ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token)
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { http }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap())
    ).also { it.setAuthorizationToken(token) }
    val picked = object : ICAuthOnboardingSelectedLocationStore {
      var location: ICSelectedLocation? = ICSelectedLocation(null, "94107", null, "San Francisco, CA", "94107", "San Francisco, CA")
      override fun get() = location
      override fun set(location: ICSelectedLocation?) { this.location = location }
    }
    val formula = ICAuthOnboardingRetailerChooserFormula(
      ICAuthOnboardingRetailerChooserLayoutFormulaImpl(apollo),
      ICAuthOnboardingAvailableRetailersFormulaImpl(apollo),
      ICAuthOnboardingRetailersRenderModelGeneratorImpl(),
      picked,
      ICUserBundleRepositoryImpl(rest),
      noOp(),
      ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl(noOp())
    )
    val proceeded = mutableListOf<Unit>()
    val models = formula.toObservable(ICAuthOnboardingRetailerChooserFormula.Input { proceeded += Unit }).test()
    fun cards() = models.values().last().content.contentOrNull().orEmpty().filterIsInstance<ICAuthOnboardingRetailerCardRenderModel>()

    val deadline = System.currentTimeMillis() + 20_000
    while (cards().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    assertEquals(listOf("Green Grocer", "Bulk Barn"), cards().map { it.name })

    cards().single { it.name == "Bulk Barn" }.onSelected()
    // The saved bundle comes back on the main thread.
    while (proceeded.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    assertEquals(1, proceeded.size)
    val user = backend.store.userByToken(token)!!
    assertEquals("3", user.retailerId)
    assertEquals("94107", user.postalCode)
  }
}
