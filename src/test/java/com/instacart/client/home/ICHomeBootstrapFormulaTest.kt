package com.instacart.client.home

import com.instacart.client.account.AccountTestBackend.Companion.proxy
import com.instacart.client.announcementbanner.homehero.ICHomeHeroCarouselFormula
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.expressusecases.ICExpressCharityToastDisplayUseCaseImpl
import com.instacart.client.expressusecases.data.ICExpressStoreImpl
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.home.analytics.ICHomeLoadId
import com.instacart.client.home.devshortcut.ICHomeDevShortcut
import com.instacart.client.home.devshortcut.ICHomeDevShortcutUseCase
import com.instacart.client.home.header.ICHeaderFormula
import com.instacart.client.home.retailers.ICActiveCartsRetailersUseCase
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.design.icon.Icon
import com.instacart.design.organisms.visualheader.VisualHeader
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/**
 * What the multi-retailer home is built from: the home layout with the current city, and the
 * retailers where the user has an active cart, all loaded from the backend for the home's postal
 * code, with a home load id for the visit. The home's header carries the developer shortcut that
 * its use case gives.
 */
@RunWith(RobolectricTestRunner::class)
class ICHomeBootstrapFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 30000) fun homeLoadsLayoutAndActiveCarts() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory { OkHttpClient() }, ICAppSchedulers(main = Schedulers.single()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", "94105")
    apollo.setAuthorizationToken(token)
    val user = backend.store.userByToken(token)!!
    val item = backend.store.items.first()
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf(item.id to BigDecimal.ONE))
    val visibility = object : ICHomeVisibilityEvents {
      override fun isHomeOpen() = Observable.just(true)
      override fun isHomeInForeground() = Observable.just(true)
    }
    val formula = ICHomeBootstrapFormula(
      ICActiveCartsRetailersUseCase(apollo),
      ICHomeLoadIdUseCase(visibility),
      ICHomeLayoutRepo(apollo),
      ICExpressCharityToastDisplayUseCaseImpl(ICExpressStoreImpl(RuntimeEnvironment.getApplication(), apollo))
    )

    val output = formula.toObservable(ICHomeBootstrapFormula.Input(cacheKey = "home-1", postalCode = "94105", ebtKey = ""))
      .filter { !it.layoutEvent.isLoading() && !it.activeCarts.isLoading() && !it.currentLocationEvent.isLoading() }
      .timeout(20, TimeUnit.SECONDS).blockingFirst()

    val home = output.layoutEvent.contentOrNull() ?: throw AssertionError("no layout", output.layoutEvent.errorOrNull())
    assertEquals(listOf(item.retailerId), output.activeCarts.contentOrNull()!!.map { it.retailerId })
    assertEquals("Ada", home.headerSection.data.currentUser?.firstName)
    assertEquals(backend.store.seedAddress.streetAddress,
      output.currentLocationEvent.contentOrNull()?.currentLocation?.address?.viewSection?.lineOneString)
  }

  @Test fun headerCarriesTheDevShortcut() {
    val shortcut = ICHomeDevShortcut()
    val pageAnalytics = ICPageAnalytics(ICLayoutAnalytics(proxy<ICAnalyticsInterface>()))
    val formula = ICHeaderFormula(
      pageAnalytics,
      object : StatelessFormula<Unit, ICCartBadgeRenderModel>(), ICCartBadgeFormula {
        override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(ICCartBadgeRenderModel(0, false, Icon.ACCOUNT) {})
      },
      object : ICHomeDevShortcutUseCase {
        override fun getHomeHeaderDevShortcut() = shortcut
      },
      object : StatelessFormula<ICHomeHeroCarouselFormula.Input, ICHomeHeroCarouselFormula.Output>(), ICHomeHeroCarouselFormula {
        override fun Snapshot<ICHomeHeroCarouselFormula.Input, Unit>.evaluate() =
          Evaluation(ICHomeHeroCarouselFormula.Output(VisualHeader.HeroCarouselHeader(null, emptyList())))
      }
    )

    val header = formula.toObservable(ICHeaderFormula.Input(
      "home-1", "94105", ICHomeLoadId(), null, Type.Loading.UnitType, null, {}, {}, {}, {}, {}, ICViewAnalyticsTracker(pageAnalytics), {}
    )).blockingFirst()

    assertSame(shortcut, header.headerData.devShortcut)
  }
}
