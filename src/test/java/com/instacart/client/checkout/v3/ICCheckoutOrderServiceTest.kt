package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap
import com.instacart.client.ICAppInfo
import com.instacart.client.ICDeviceInfo
import com.instacart.client.api.ICApiServerImpl
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.api.ICHttpExceptionMessageParserImpl
import com.instacart.client.api.ICInstacartServerFactory
import com.instacart.client.api.ICObjectMapperFactory
import com.instacart.client.api.ICRequestInstrumentation
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartItemLegacyAttributes
import com.instacart.client.api.cart.v3.ICUpdateCartParams
import com.instacart.client.api.cart.v3.ICUpdateCartV3UseCase
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.configuration.pbi.ICAppPbiConfig
import com.instacart.client.configuration.pbi.ICAppPbiConfigProvider
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.referrer.ICButtonReferrerDelegate
import com.instacart.client.referrer.ICReferrerService
import com.instacart.library.network.ICRetrofitApiDelegateFactory
import com.instacart.library.network.ILNetworkServerConfig
import com.instacart.library.network.ILRetrofitConfiguration
import com.instacart.library.network.ILServerManager
import dagger.Lazy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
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

/** Add to cart and place the order, through the app's cart use case and order service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ICCheckoutOrderServiceTest {
  private val backend = BackendStandIn()
  private val baseUrl = backend.start()
  private val token = backend.store.signUp("ada@example.com", "secret-1", "Ada", null)
  private val user = backend.store.userByToken(token)!!
  private val mapper = ICObjectMapperFactory().objectMapper
  private val http = OkHttpClient()
  private val executor = Executors.newSingleThreadExecutor()
  private val configuration = ILRetrofitConfiguration(baseUrl, executor, mapper, Lazy { http })
  private val server = ICApiServerImpl(
    ICInstacartServerFactory(
      ICRetrofitApiDelegateFactory(ICHttpClientFactory(Lazy { http }), ICHttpExceptionMessageParserImpl(mapper)),
      configuration, ILNetworkServerConfig(executor, false, false), ILServerManager()
    ).create(accessToken = token),
    ICAppSchedulers(main = Schedulers.trampoline()), ICRequestInstrumentation()
  )

  @After fun stop() = backend.close()

  private inline fun <reified T> noOp(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

  private fun addToCart(quantity: Int) = ICUpdateCartV3UseCase(server).updatedCartStream(
    ICUpdateCartParams(
      backend.store.cartOf(user).id,
      listOf(ICCartItem(itemId = "items_1-502", legacyItemId = ICLegacyItemId("502"), quantity = BigDecimal(quantity), legacyAttributes = ICCartItemLegacyAttributes(unlisted = true))),
      null
    )
  ).filter { !it.isLoading() }.timeout(10, TimeUnit.SECONDS).blockingFirst().contentOrNull()!!

  @Test(timeout = 20000) fun addToCartPutsTheItemInTheBackendCart() {
    val cart = addToCart(2).cart!!.updatedCart

    assertEquals(listOf("items_1-502" to 2), cart.items.map { it.itemId to it.quantity.toInt() })
  }

  @Test(timeout = 20000) fun checkoutCreatesTheOrderOfTheCart() {
    addToCart(3)
    val appInfo = ICAppInfo(
      "app", 1, "1.0", "1.0.0", "1.0", "flavor", false, false, false, false, false, false, false,
      false, false, false, false, false, false, false, "", "", 30
    )
    val context = RuntimeEnvironment.getApplication()
    ICAppPbiConfigProvider.config = ICAppPbiConfig(isPbi = true) // as ICApplication sets it at start
    val service = ICCheckoutOrderService(
      context, server, configuration, ICReferrerService(context, ICButtonReferrerDelegate()), appInfo,
      ICDeviceInfo("Pixel", "15", false, "uuid-1"), ICCheckoutAnalyticsService(noOp<ICAnalyticsInterface>(), noOp<ICContainerAnalyticsService>()),
      mapper, ICCheckoutV3Relay()
    )

    val result = service.createOrder(ArrayMap(), ICCreateOrderData(actionPath = "$baseUrl/v3/checkout/orders"))
      .timeout(10, TimeUnit.SECONDS).blockingFirst()

    val order = backend.store.ordersOf(user).single()
    assertEquals(order.id, (result as ICCheckoutOrderService.CreationResponse.NavigateToOrder).data.order["id"])
    assertEquals(listOf(3), order.lines.map { it.quantity.toInt() })
    assertEquals(emptyMap<String, Any>(), backend.store.cartOf(user).items)
  }
}
