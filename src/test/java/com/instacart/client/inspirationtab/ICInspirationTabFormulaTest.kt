package com.instacart.client.inspirationtab

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.api.user.ICRetailerInventorySessionToken
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.cart.ICCartBadgeRenderModel
import com.instacart.design.icon.Icon
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.inspirationtab.adapter.ICInspirationImageTileRenderModel
import com.instacart.client.inspirationtab.analytics.ICInspirationAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.recipes.ICRecipeId
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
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

/** The explore tab: the backend's recipe feed becomes recipe tiles, and a tile opens that recipe's details at the current store. */
@RunWith(RobolectricTestRunner::class)
class ICInspirationTabFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  @Test(timeout = 20000) fun feedRecipesBecomeTilesThatOpenTheirDetails() {
    val apollo = ICApolloApiImpl(
      ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), ICAppSchedulers(main = Schedulers.trampoline()))
        .createClient(ICGraphQLEndpoint(baseUrl, allowsNonPersistedQueries = true), emptyMap())
    )
    apollo.setAuthorizationToken(backend.store.signUp("ada@example.com", "secret-1", "Ada", null))
    val bundle = ICV3Bundle(cacheKey = "bundle", currentRetailer = ICRetailer(id = "1"),
      retailerInventorySessionToken = ICRetailerInventorySessionToken.Valid("ris_1_94105"))
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), bundle, ICCurrentCountryInfo(ICCountry(), false), null,
      ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    val dependencies = proxy<ICInspirationTabFeatureFactory.Dependencies> { name ->
      when (name) {
        "apolloApi" -> apollo
        "inspirationAnalytics" -> proxy<ICInspirationAnalytics> { null }
        "resourceLocator" -> proxy<ICResourceLocator> { "Search recipes" }
        "loggedInConfigurationFormula" -> object : ICLoggedInConfigurationFormula() {
          override fun observable(input: Unit): Observable<UCT<ICLoggedInAppConfiguration>> = Observable.just(Type.Content(config))
        }
        "cartBadgeFormula" -> object : StatelessFormula<Unit, ICCartBadgeRenderModel>(), ICCartBadgeFormula {
          override fun Snapshot<Unit, Unit>.evaluate() = Evaluation(ICCartBadgeRenderModel(0, false, Icon.ACCOUNT) {})
        }
        else -> null
      }
    }
    val opened = CopyOnWriteArrayList<ICInspirationTabFormula.DetailsNavigationEvent>()
    val formula = DaggerICInspirationTabFeatureFactory_Component(dependencies).iCInspirationTabFormulaProvider.get()

    val models = formula.toObservable(ICInspirationTabFormula.Input("Explore", null, {}, { opened += it })).replay().autoConnect()
    val tiles = models.map { model -> model.contentEvent?.contentOrNull().orEmpty().mapNotNull { (it as? ICTrackableRow<*>)?.type as? ICInspirationImageTileRenderModel } }
      .filter { it.isNotEmpty() }.timeout(15, TimeUnit.SECONDS).blockingFirst()
    assertEquals(listOf("Banana Bread", "Fruit Salad", "Egg Fried Rice"), tiles.map { it.data.title })

    tiles[1].onClick()
    while (opened.isEmpty()) Thread.sleep(20) // the click may be taken by the render loop on a fetch's thread
    assertEquals(listOf(ICRecipeId.ImageRecipeId("r2")), opened.map { it.recipeId })
    assertEquals(listOf("1" to "ris_1_94105"), opened.map { it.retailerId to it.sessionToken })
  }

  private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { self, method, args ->
      when (method.name) {
        "equals" -> self === args?.get(0)
        "hashCode" -> System.identityHashCode(self)
        "toString" -> T::class.java.simpleName
        else -> answer(method.name)
      }
    } as T
}
