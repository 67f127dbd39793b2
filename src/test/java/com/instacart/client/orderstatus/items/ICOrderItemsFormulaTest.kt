package com.instacart.client.orderstatus.items

import com.instacart.client.analytics.ICPerformanceAnalyticsService
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICPublicKeys
import com.instacart.client.api.config.ICAppConfigurationServerModel
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.api.user.ICV3FeatureFlags
import com.instacart.client.apollo.ICApolloApiImpl
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.ICAppResourceLocator
import com.instacart.client.core.dialog.ICDialogRenderModelFactoryImpl
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCurrentCountryInfo
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.global.featureflags.ICV4FeatureFlags
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.client.orderstatus.items.item.ICOrderItemSpec
import com.instacart.client.orderstatus.items.outputs.ICOrderItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.initial.ICToBeShoppedItemsOutputFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemSpecFactory
import com.instacart.client.orderstatus.items.outputs.shopped.ICShoppedItemsOutputFactory
import com.instacart.client.orderstatus.items.section.ICOrderItemSectionSpec
import com.instacart.client.orderstatus.items.section.ICQtyNameAndNameText
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendStandIn

/** Order items while the shopper picks: no item rows (the screen test opens a placed order's items). */
@RunWith(RobolectricTestRunner::class)
class ICOrderItemsFormulaTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()

  @After fun stop() = backend.close()

  /** While the shopper picks, no item rows are listed; the title still counts the order's items. */
  @Test(timeout = 60000) fun orderBeingPickedListsNoRows() {
    val (_, model) = itemsOf(status = "picking")

    assertEquals(emptyList<Any>(), (model.dataUce as Type.Content).value)
    assertEquals(RuntimeEnvironment.getApplication().resources.getQuantityString(R.plurals.ic_order_item_title, 2, 2), model.title)
  }

  /** Places an order of two items (moved on to [status] when given) and returns the first loaded render model of its items. */
  private fun itemsOf(status: String?): Pair<stubs.server.BackendStore.Order, ICOrderItemsRenderModel> {
    val token = backend.store.signUp("lin@example.com", "secret-1", "Lin", null)
    val user = backend.store.userByToken(token)!!
    backend.store.updateCart(user, backend.store.cartOf(user).id, mapOf("1002" to BigDecimal.ONE, "1004" to BigDecimal("2")))
    val order = backend.store.checkout(user, null, null).apply { status?.let { this.status = it } }
    val schedulers = ICAppSchedulers(main = Schedulers.trampoline())
    val api = ICApolloApiImpl(ICApolloDelegateFactory(ICHttpClientFactory(Lazy { OkHttpClient() }), schedulers).createClient(ICGraphQLEndpoint(baseUrl, true), emptyMap()))
    api.setAuthorizationToken(token)
    val images = proxy<ICNetworkImageFactory> { _, _ -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentSlot::class.java)) { _, _, _ -> null } }
    val formula = ICOrderItemsFormula(
      ICOrderItemsOutputFactory(
        ICAppResourceLocator(RuntimeEnvironment.getApplication()), ICDialogRenderModelFactoryImpl(), images,
        ICShoppedItemsOutputFactory(ICShoppedItemSpecFactory(images)), ICToBeShoppedItemsOutputFactory(images)
      ),
      ICOrderItemsQueryFormula(api, bundles(), proxy<ICDataDependenciesUseCase> { _, _ -> Observable.never<Any>() }, schedulers),
      ICPerformanceAnalyticsService(proxy { _, _ -> null }, proxy { _, _ -> false })
    )
    return order to formula.toObservable(ICOrderItemsFormula.Input(orderId = order.id, deliveryId = order.id, onClose = {}))
      .filter { it.dataUce is Type.Content }.timeout(30, TimeUnit.SECONDS).blockingFirst()
  }

  private inline fun <reified T> proxy(crossinline answer: (String, Class<*>) -> Any?): T =
    Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name, method.returnType) } as T

  /** The signed-in user's configuration: only its bundle's cache key is read. */
  private fun bundles(): ICUserBundleManager {
    val config = ICLoggedInAppConfiguration(
      ICAppConfigurationServerModel(), ICPublicKeys(), ICV3Bundle(cacheKey = "bundle"),
      ICCurrentCountryInfo(com.instacart.client.api.country.ICCountry(), false), null, ICV3FeatureFlags(), ICV4FeatureFlags(), false
    )
    return proxy { name, type -> if (name == "loggedInAppConfigurationStream") Observable.just(config) else if (type == Observable::class.java) Observable.never<Any>() else null }
  }
}
